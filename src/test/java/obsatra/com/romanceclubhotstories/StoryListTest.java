/*
 * Robolectric tests of the paged story list against a local StoryServer serving the sample JSON,
 * reached through an HTTP proxy that stands in front of the app's fixed base URL. The sample gives
 * a first page of four stories plus the footer, then a last page of two. The tests cover rows and
 * covers, loading the last page by scrolling, the error footer and its retry, a failed first page,
 * and covers that answer 404. Rows and images arrive asynchronously, so every check waits with
 * Launcher.waitFor.
 */
package obsatra.com.romanceclubhotstories;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import obsatra.com.romanceclubhotstories.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Launcher;
import standin.StoryServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class StoryListTest {
    /**
     * The path is relative to the working directory the tests run in.
     */
    public static final File SAMPLE = new File("stubs/stories/stories.json");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    StoryServer server;
    MainActivity activity;
    RecyclerView list;

    /** Serves the data and points the app's http://stories.example/ at it. */
    public static StoryServer serve(File data, int port) throws IOException {
        // Port 0 asks for any free port, and server.port() reports the one chosen.
        StoryServer server = new StoryServer(data, port);
        // Routing plain HTTP through this proxy lets the local server answer for the app's fixed
        // host.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    @Before
    public void startServer() throws IOException {
        server = serve(SAMPLE, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    void openFirstPage() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.main_recycler);
        // Five items: four stories and the footer, which is shown because the sample has a second
        // page.
        Launcher.waitFor(() -> activity.adapter.getItemCount() == 5, 10000);
    }

    View row(int position) throws InterruptedException {
        // A row exists only once the RecyclerView has laid it out, so this polls until it does.
        Launcher.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void firstPageShowsItsRowsWithCoversAndTheFooter() throws Exception {
        openFirstPage();
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("Second Chances", activity.adapter.getItem(2).title);
        // View type 1 is the footer. The last-page test shows 0 for a story row.
        assertEquals(1, activity.adapter.getItemViewType(4));
        View row = row(0);
        assertEquals("The Lighthouse Letter", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("Mara Quinn", ((TextView) row.findViewById(R.id.author)).getText().toString());
        // The row's spinner hides once its cover has finished loading.
        Launcher.waitFor(() -> row.findViewById(R.id.movie_progress).getVisibility() == View.GONE, 10000);
        assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void scrollingToTheEndLoadsTheLastPageWithoutFooter() throws Exception {
        openFirstPage();
        // Bringing the footer into view makes the scroll listener request the next page.
        list.scrollToPosition(4);
        Launcher.waitFor(() -> activity.isLastPage && !activity.isLoading, 10000);
        // The footer is removed and two stories are added, 4 + 2 = 6, so position 5 is now a story
        // row.
        assertEquals(6, activity.adapter.getItemCount());
        assertEquals("Postcards from Nowhere", activity.adapter.getItem(4).title);
        assertEquals(0, activity.adapter.getItemViewType(5));
        // Scrolling to the end again after the last page must leave currentPage at 2.
        list.scrollToPosition(5);
        Launcher.waitFor(() -> true, 0);
        assertEquals(2, activity.currentPage);
    }

    @Test
    public void failedPageShowsTheErrorFooterAndRetryLoadsIt() throws Exception {
        openFirstPage();
        // Kept so the server can be restarted below on the same port.
        int port = server.port();
        // With the server gone, the page 2 request fails and reaches showError with a non-first
        // page.
        server.stop();
        list.scrollToPosition(4);
        Launcher.waitFor(() -> activity.adapter.loadError, 10000);
        View footer = row(4);
        // The footer switches to its error state: progress hidden, message and retry shown.
        Launcher.waitFor(() -> footer.findViewById(R.id.loadmore_errorlayout).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, footer.findViewById(R.id.loadmore_progress).getVisibility());
        assertFalse(((TextView) footer.findViewById(R.id.loadmore_errortxt)).getText().toString().isEmpty());

        server = serve(SAMPLE, port);
        // The retry requests page 2 again, since currentPage did not move after the failure.
        footer.findViewById(R.id.loadmore_retry).performClick();
        Launcher.waitFor(() -> activity.isLastPage, 10000);
        assertEquals(6, activity.adapter.getItemCount());
        assertEquals("Snowbound", activity.adapter.getItem(5).title);
    }

    @Test
    public void failedFirstPageHidesTheProgressAndTellsTheUser() throws Exception {
        // Stopped before the activity is built, so the very first request fails.
        server.stop();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launcher.waitFor(() -> activity.progressBar.getVisibility() == View.GONE, 10000);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // A failed first page leaves no rows and no footer.
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void failedCoverLoadHidesTheRowSpinner() throws Exception {
        // The same stories without their images folder: each cover answers 404.
        File data = new File(folder.getRoot(), "stories.json");
        // Copied into the rule's temporary folder, which is deleted after the test.
        Files.copy(SAMPLE.toPath(), data.toPath());
        server.stop();
        server = serve(data, 0);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Collects exceptions from every thread, so a crash in an image-loading callback fails the
        // test instead of going unseen.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        openFirstPage();
        View row = row(0);
        Launcher.waitFor(() -> row.findViewById(R.id.movie_progress).getVisibility() == View.GONE, 10000);
        // A failed cover leaves the image view without a drawable.
        assertNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals(Collections.emptyList(), crashes);
    }
}
