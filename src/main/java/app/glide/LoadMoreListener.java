/*
 * Callback the adapter's footer retry click uses to ask for the next page.
 */
package app.glide;

public interface LoadMoreListener {
    void onLoadMore();
}
