/*
 * Shows the story list in a RecyclerView and fetches it one page at a time from StoryApi through a
 * caching OkHttp client. onCreate builds the views, the client and the API, then requests the
 * first page. StoryPageCallback hands each result to showPage or showError. These update the
 * adapter and the shared paging state: isLoading, isLastPage, currentPage and totalPages. The
 * static accessors let other classes read and set that state. The options menu opens
 * ContactUsActivity.
 */
package obsatra.com.romanceclubhotstories.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import app.adapter.StoryAdapter;
import app.glide.LoadMoreListener;
import app.listener.StoryPageCallback;
import app.model.Story;
import app.net.json.JsonConverterFactory;
import app.network.CacheInterceptor;
import app.network.StoryApi;
import app.scroll.MainScrollListener;

import obsatra.com.romanceclubhotstories.R;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Lists the stories page by page. Pages count from 1; the footer row shows while pages remain.
 */
public class MainActivity extends AppCompatActivity implements LoadMoreListener {
    public static final int PAGE_START = 1;

    /**
     * Starts true because onCreate requests the first page at once. showPage clears it, and so
     * does showError, but only for the first page.
     */
    public boolean isLoading = true;
    public boolean isLastPage = false;
    /**
     * Only setCurrentPage changes this in this class. loadNextPage requests whatever page number
     * it holds.
     */
    public int currentPage = PAGE_START;
    /**
     * Read from the first story of each non-empty page. It stays 0 until then, so an empty first
     * page gives 1 < 0 as false and counts as the last page.
     */
    public int totalPages;

    public StoryAdapter adapter;
    public ProgressBar progressBar;
    public StoryApi storyApi;

    public static boolean isLoading(MainActivity activity) {
        return activity.isLoading;
    }

    public static boolean isLastPage(MainActivity activity) {
        return activity.isLastPage;
    }

    public static void setLoading(MainActivity activity, boolean loading) {
        activity.isLoading = loading;
    }

    public static int getCurrentPage(MainActivity activity) {
        return activity.currentPage;
    }

    public static void setCurrentPage(MainActivity activity, int page) {
        activity.currentPage = page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        progressBar = (ProgressBar) findViewById(R.id.main_progress);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.main_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StoryAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new MainScrollListener(layoutManager, this));

        //Api client: responses are cached, with the cache headers that CacheInterceptor writes
        CacheInterceptor.cache = new Cache(new File(getCacheDir(), "responses"), 10 * 1024 * 1024);
        // As a network interceptor, it runs only for requests that reach the server, not for
        // answers served from the 10 MiB cache.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(CacheInterceptor.cache)
                .addNetworkInterceptor(chain -> CacheInterceptor.addCacheHeaders(getApplicationContext(), chain))
                .build();
        // The base URL is fixed. The tests reach it by routing plain HTTP through a local proxy
        // named in http.proxyHost and http.proxyPort.
        storyApi = new Retrofit.Builder()
                .baseUrl("http://stories.example/")
                .client(client)
                .addConverterFactory(new JsonConverterFactory(new Gson()))
                .build()
                .create(StoryApi.class);

        // isLoading is already true here, so the first request runs with the flag set.
        loadNextPage(this);
    }

    public static void loadNextPage(MainActivity activity) {
        // enqueue runs the request off the main thread. The result reaches showPage or showError
        // through the callback.
        activity.storyApi.loadStories(activity.currentPage).enqueue(new StoryPageCallback(activity));
    }

    /**
     * The page's rows take the footer's place; the footer comes back while pages remain.
     */
    public static void showPage(MainActivity activity, List<Story> stories) {
        StoryAdapter adapter = activity.adapter;
        activity.progressBar.setVisibility(View.GONE);
        // While loadMoreEnabled is set, the footer is the last row. It is removed first so the new
        // stories follow the old ones directly.
        if (adapter.loadMoreEnabled) {
            adapter.loadMoreEnabled = false;
            adapter.stories.remove(adapter.stories.size() - 1);
            // After the removal, the size equals the footer's old index. With 5 rows, the footer
            // at index 4 goes, the size becomes 4, and index 4 is notified.
            adapter.notifyItemRemoved(adapter.stories.size());
        }
        adapter.addAll(stories);
        // An empty page leaves totalPages as it was.
        if (!stories.isEmpty()) {
            // totalPages arrives as a string on every story. A value that is not a number throws
            // NumberFormatException.
            activity.totalPages = Integer.parseInt(stories.get(0).totalPages);
        }
        // For example, with 2 pages, page 1 gives 1 < 2 and the footer comes back. Page 2 gives 2
        // < 2 as false, so isLastPage is set.
        if (activity.currentPage < activity.totalPages) {
            adapter.showLoadMore();
        } else {
            activity.isLastPage = true;
        }
        // Cleared last, once the footer is back, so the next request starts from a complete list.
        activity.isLoading = false;
    }

    /**
     * A failed first page is told in a toast. A later page turns the footer into the error with its
     * retry; loading stays on until the retry, so scrolling does not skip the page.
     */
    public static void showError(MainActivity activity, String message) {
        StoryAdapter adapter = activity.adapter;
        if (activity.currentPage == PAGE_START) {
            activity.progressBar.setVisibility(View.GONE);
            // A null message, as StoryPageCallback passes for an error status, falls back to the
            // error_msg_unknown string.
            Toast.makeText(activity, message == null ? activity.getString(R.string.error_msg_unknown) : message, Toast.LENGTH_LONG).show();
            activity.isLoading = false;
            return;
        }
        adapter.loadError = true;
        adapter.errorMessage = message;
        // Only the footer, the last row, is redrawn. With 5 rows, that is position 4.
        adapter.notifyItemChanged(adapter.stories.size() - 1);
    }

    @Override
    public void onLoadMore() {
        // Reached through LoadMoreListener, which the adapter receives in its constructor. Nothing
        // here changes currentPage after a failure, so a retry requests the same page again.
        loadNextPage(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_contact) {
            startActivity(new Intent(this, ContactUsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
