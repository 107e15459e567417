/*
 * A Runnable that wraps fullScroll(FOCUS_DOWN) on the activity's scroll view, so the scroll can be
 * posted to run later instead of being done inline.
 */
package app.listener;

import android.view.View;

import obsatra.com.romanceclubhotstories.activity.ChatActivity;

/**
 * Scrolls the story to its last part.
 */
public class ScrollToBottomTask implements Runnable {
    public final ChatActivity activity;

    public ScrollToBottomTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
