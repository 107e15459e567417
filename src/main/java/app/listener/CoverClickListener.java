/*
 * Passes each tap on its view to ChatActivity.showNextPart for the activity it was built with, so
 * the logic for moving through the story stays in that activity.
 */
package app.listener;

import android.view.View;

import obsatra.com.romanceclubhotstories.activity.ChatActivity;

/**
 * Each tap on the cover image shows the next part of the story.
 */
public class CoverClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public CoverClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChatActivity.showNextPart(activity);
    }
}
