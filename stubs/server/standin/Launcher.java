/*
 * Stands in for the device that runs the app: under Robolectric it does the system's part of a
 * launch, and no more. It creates the manifest's content providers, starts the manifest's launcher
 * activity, lets time run past the splash, starts each activity the app asks for, and prints what
 * the story list then shows. stubs/start.sh runs it beside the stand-in servers.
 */
package standin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import obsatra.com.romanceclubhotstories.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h820dp")
public class Launcher {

    @Test
    public void launch() throws Exception {
        Application app = createProviders();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Simulated time jumps three seconds at once instead of passing, so messages posted with
        // delays up to then run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Only the first activity the splash asked for is started; a device starts each one as it
        // is asked for.
        Activity list = start(shadowOf(splash).getNextStartedActivity());
        RecyclerView recycler = list.findViewById(R.id.main_recycler);
        waitFor(() -> recycler.getChildCount() > 0 && loaded(recycler), 20000);
        System.out.println("== The story list shows:");
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            TextView title = row.findViewById(R.id.name);
            if (title == null) {
                System.out.println("(footer: more pages to load)");
                continue;
            }
            ImageView image = row.findViewById(R.id.image);
            System.out.println(title.getText() + " | " + ((TextView) row.findViewById(R.id.author)).getText()
                    + " | image " + (image.getDrawable() != null ? "arrived" : "missing"));
        }
    }

    static boolean loaded(RecyclerView recycler) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View spinner = recycler.getChildAt(i).findViewById(R.id.movie_progress);
            if (spinner != null && spinner.getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** As the system does at launch: creates each content provider of the manifest. */
    public static Application createProviders() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // This runs after the application's onCreate, whereas the system creates providers
            // before calling it.
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        return app;
    }

    /** Starts the activity an intent names, as the system would, and makes it visible. */
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper and lets the clock go on, so that background work and delayed messages
     * come through, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
