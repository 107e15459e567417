/*
 * Starts MainActivity, then finishes the splash so that Back does not return to it. SplashTest
 * shows this runs two seconds after launch.
 */
package app.listener;

import android.content.Intent;

import obsatra.com.romanceclubhotstories.activity.MainActivity;
import obsatra.com.romanceclubhotstories.activity.SplashActivity;

/**
 * Opens the story list and closes the splash.
 */
public class SplashDelayTask implements Runnable {
    public final SplashActivity activity;

    public SplashDelayTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
