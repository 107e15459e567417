package app.network;

import app.model.Story;

import java.util.List;

import k.b.d_2;
import k.b.p;

/**
 * Fetches one page of stories. The int is sent under the name index.
 */
public interface StoryApi {
    @d_2("/story/apiNoCat.php")
    k.b_2<List<Story>> loadStories(@p(value = "index") int i);
}
