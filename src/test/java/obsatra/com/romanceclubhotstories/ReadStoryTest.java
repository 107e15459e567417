/*
 * Robolectric tests of ChatActivity's reading flow, launched directly with story and storyId
 * extras. Each tap on the cover adds one part. The saved position is restored when the same id is
 * opened again, and read again resets it to 0. As the expectations show, parts are cut at commas,
 * trimmed and capitalised, and empty pieces stay as empty parts.
 */
package obsatra.com.romanceclubhotstories;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import obsatra.com.romanceclubhotstories.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Launcher;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReadStoryTest {

    static ChatActivity open() throws Exception {
        // Three comma-separated parts under id 7.
        return open("they met at noon, it rained, he stayed", "7");
    }

    static ChatActivity open(String story, String storyId) throws Exception {
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("story", story)
                .putExtra("storyId", storyId));
    }

    static List<String> parts(ChatActivity chat) {
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < chat.storyLayout.getChildCount(); i++) {
            // Reads each part's text from the showStory view inside its row.
            parts.add(((TextView) chat.storyLayout.getChildAt(i).findViewById(R.id.showStory)).getText().toString());
        }
        return parts;
    }

    @Test
    public void tapsShowPartsThatReopeningRestoresAndReadAgainClears() throws Exception {
        ChatActivity chat = open();
        chat.coverImage.performClick();
        chat.coverImage.performClick();
        assertEquals(Arrays.asList("They met at noon", "It rained"), parts(chat));
        assertEquals(View.GONE, chat.readAgainButton.getVisibility());

        // Opening again with the same id restores both parts from the saved position, since the
        // preferences persist within the test.
        chat = open();
        assertEquals(Arrays.asList("They met at noon", "It rained"), parts(chat));
        chat.coverImage.performClick();
        assertEquals(3, parts(chat).size());
        // After the last of the three parts, the read-again button takes the cover's place.
        assertEquals(View.VISIBLE, chat.readAgainButton.getVisibility());
        assertEquals(View.GONE, chat.coverImage.getVisibility());

        chat = open();
        assertEquals(3, parts(chat).size());
        assertEquals(View.VISIBLE, chat.readAgainButton.getVisibility());
        chat.readAgainButton.performClick();
        assertEquals(0, parts(chat).size());
        assertEquals(View.VISIBLE, chat.coverImage.getVisibility());
        assertEquals(View.GONE, chat.readAgainButton.getVisibility());

        // Read again saved 0, so a fresh open shows no parts.
        assertEquals(0, parts(open()).size());
    }

    @Test
    public void emptyPartsAreShownEmpty() throws Exception {
        // A different id, 8, keeps this story's position apart from that of id 7.
        ChatActivity chat = open("it rained,, ,he stayed", "8");
        for (int i = 0; i < 4; i++) {
            chat.coverImage.performClick();
        }
        // Both the empty piece and the blank piece become empty parts, so four taps give four
        // parts.
        assertEquals(Arrays.asList("It rained", "", "", "He stayed"), parts(chat));
    }
}
