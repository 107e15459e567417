package app.glide;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.scroll.MainScrollListener;

import obsatra.com.romanceclubhotstories.activity.MainActivity;

/**
 * Endless scroll listener for {@link RecyclerView},
 * it works by detecting when the end of the list is visible and then asks
 * {@link MainActivity} to load the next page
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public LinearLayoutManager layoutManager;

    /**
     * @param layoutManager linear layout manager for {@link RecyclerView}
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // The cast means MainScrollListener must be the subclass; any other throws
        // ClassCastException on the first scroll. Nothing is requested while a page loads or after
        // the last page.
        if (!MainActivity.isLoading(((MainScrollListener)this).activity) && !MainActivity.isLastPage(((MainScrollListener)this).activity)) {
            // With 5 visible from first index 15 and 20 in total, 5 + 15 >= 20 triggers a load.
            if ((visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                // Loading is set before the page advances, so scroll events during the load are
                // ignored.
                MainActivity.setLoading(((MainScrollListener)this).activity, true);
                MainActivity.setCurrentPage(((MainScrollListener)this).activity, MainActivity.getCurrentPage(((MainScrollListener)this).activity) + 1);
                MainActivity.loadNextPage(((MainScrollListener)this).activity);
            }
        }
    }
}
