/*
 * A subclass of EndlessScrollListener built from the main list's layout manager. It keeps a
 * reference to MainActivity, the screen whose next page it loads.
 */
package app.scroll;

import android.support.v7.widget.LinearLayoutManager;

import app.glide.EndlessScrollListener;

import obsatra.com.romanceclubhotstories.activity.MainActivity;

/**
 * Loads the next page of the main list when its end is reached.
 */
public class MainScrollListener extends EndlessScrollListener {
    public final MainActivity activity;

    public MainScrollListener(LinearLayoutManager layoutManager, MainActivity activity) {
        super(layoutManager);
        this.activity = activity;
    }
}
