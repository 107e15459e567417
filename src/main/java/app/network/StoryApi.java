package app.network;

import app.model.Story;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Fetches one page of stories. The page number is sent under the name index.
 */
public interface StoryApi {
    @GET("/story/apiNoCat.php")
    Call<List<Story>> loadStories(@Query("index") int index);
}
