/*
 * Opens a story when its row is clicked. The story is put into the static AppGlobals.story before
 * StoryCoverActivity starts, so it travels through shared state, not an Intent extra. The ad
 * library's showAd is then called with the application context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.startapp.android.publish.adsCommon.StartAppAd;

import app.common.AppGlobals;

import app.model.Story;

import obsatra.com.romanceclubhotstories.activity.StoryCoverActivity;

public class StoryClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final Story story;

    public StoryClickListener(StoryAdapter adapter, Story story) {
        this.adapter = adapter;
        this.story = story;
    }

    @Override
    public void onClick(View view) {
        AppGlobals.story = this.story;
        this.adapter.context.startActivity(new Intent(this.adapter.context, StoryCoverActivity.class));
        StartAppAd.showAd(this.adapter.context.getApplicationContext());
    }
}
