/*
 * Checks that the app's launch intent starts SplashActivity. MainActivity is started only once the
 * main looper has been advanced by two seconds, and then the splash finishes.
 */
package obsatra.com.romanceclubhotstories;

import android.app.Application;

import java.time.Duration;

import obsatra.com.romanceclubhotstories.activity.MainActivity;
import obsatra.com.romanceclubhotstories.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Launcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherSplashOpensTheListAfterTwoSeconds() throws Exception {
        Application app = Launcher.createProviders();
        SplashActivity splash = Launcher.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advances the paused main looper's clock by two seconds, which runs the delayed task that
        // opens the list.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
