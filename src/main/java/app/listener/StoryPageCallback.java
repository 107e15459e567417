/*
 * A Retrofit callback for one page request. A successful response with a body goes to
 * MainActivity.showPage, and anything else goes to showError. On Android, Retrofit delivers these
 * calls on the main thread, so both methods can touch views.
 */
package app.listener;

import java.util.List;

import app.model.Story;

import obsatra.com.romanceclubhotstories.activity.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands one page of stories, or its failure, to the main screen.
 */
public class StoryPageCallback implements Callback<List<Story>> {
    public final MainActivity activity;

    public StoryPageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Story>> call, Response<List<Story>> response) {
        // An error status carries no message of its own, so the list shows its generic one.
        if (response.isSuccessful() && response.body() != null) {
            MainActivity.showPage(activity, response.body());
        } else {
            MainActivity.showError(activity, null);
        }
    }

    @Override
    public void onFailure(Call<List<Story>> call, Throwable t) {
        // A transport failure passes the exception's message, which can be null. On the first
        // page, showError then falls back to error_msg_unknown.
        MainActivity.showError(activity, t.getMessage());
    }
}
