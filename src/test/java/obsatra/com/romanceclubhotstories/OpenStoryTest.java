/*
 * A Robolectric test of the path from the story list to the reading screen, against a local
 * StoryServer that serves the sample data. It taps the second row and starts the cover activity
 * from the recorded intent. It waits for the cover image, then checks the extras that Read More
 * puts on the ChatActivity intent.
 */
package obsatra.com.romanceclubhotstories;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import obsatra.com.romanceclubhotstories.activity.ChatActivity;
import obsatra.com.romanceclubhotstories.activity.MainActivity;
import obsatra.com.romanceclubhotstories.activity.StoryCoverActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Launcher;
import standin.StoryServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenStoryTest {
    StoryServer server;

    @After
    public void stopServer() {
        // Runs after each test, so the test itself must have set server.
        server.stop();
    }

    @Test
    public void tappingARowOpensItsCoverAndReadMoreOpensItsText() throws Exception {
        server = StoryListTest.serve(StoryListTest.SAMPLE, 0);
        Launcher.createProviders();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.main_recycler);
        // Rows exist only after the first page arrives from the server. Position 1 is the second
        // story.
        Launcher.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null, 10000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        StoryCoverActivity cover = Launcher.start(shadowOf(main).getNextStartedActivity());
        assertEquals("Rain in Lisbon", ((TextView) cover.findViewById(R.id.name)).getText().toString());
        assertEquals("by Tom Avery", ((TextView) cover.findViewById(R.id.author)).getText().toString());
        ImageView image = cover.findViewById(R.id.image);
        // The cover image also loads asynchronously. A drawable means the image reached the view.
        Launcher.waitFor(() -> image.getDrawable() != null, 10000);

        cover.findViewById(R.id.readMore).performClick();
        Intent chat = shadowOf(cover).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Extras are strings, so the id is compared as "2".
        assertEquals("2", chat.getStringExtra("storyId"));
        // Only the start of the body is compared, in the lower case it is served in. ReadStoryTest
        // shows the parts appearing capitalised.
        assertTrue(chat.getStringExtra("story").startsWith("the tram stopped in the rain,"));
    }
}
