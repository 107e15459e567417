/*
 * Resets reading for one story, so the next tap on the cover starts again from the first part.
 */
package app.listener;

import android.view.View;

import obsatra.com.romanceclubhotstories.activity.ChatActivity;

/**
 * Starts the story over: no parts shown, position 0 saved, the cover image back.
 */
public class ReadAgainClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ReadAgainClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int position = ChatActivity.setPosition(activity, 0);
        // Stored as a string because LocalStorage.getPosition parses a string. The stored value is
        // whatever setPosition returns.
        ChatActivity.getStorage(activity).preferences.edit().putString(ChatActivity.getStoryId(activity), String.valueOf(position)).apply();
        activity.storyLayout.removeAllViews();
        activity.coverImage.setVisibility(View.VISIBLE);
        activity.readAgainButton.setVisibility(View.GONE);
    }
}
