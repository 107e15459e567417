/*
 * Builds a ChatActivity intent with the current story's body under "story" and its id under
 * "storyId", then starts it from the cover screen.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.model.Story;

import obsatra.com.romanceclubhotstories.activity.ChatActivity;
import obsatra.com.romanceclubhotstories.activity.StoryCoverActivity;

/**
 * Opens the story's text for reading.
 */
public class ReadMoreClickListener implements View.OnClickListener {
    public final StoryCoverActivity activity;

    public ReadMoreClickListener(StoryCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Story story = StoryCoverActivity.getStory(activity);
        Intent intent = new Intent(activity, ChatActivity.class);
        // The id is the key under which the reading position is saved, as ReadAgainClickListener
        // shows.
        intent.putExtra("story", story.body);
        intent.putExtra("storyId", story.storyId);
        activity.startActivity(intent);
    }
}
