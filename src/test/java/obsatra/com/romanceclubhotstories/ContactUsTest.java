/*
 * Robolectric tests of the contact form against a local SmtpServer bound to a free port. The
 * server is wired in through mail.smtp.host and mail.smtp.port before each form is built. The
 * tests cover opening the form from the main menu, the order of the field checks, a delivered
 * email, and a refused connection. Sending runs off the main thread, so the tests wait with
 * Launcher.waitFor until the progress dialog is hidden before checking anything.
 */
package obsatra.com.romanceclubhotstories;

import android.app.Dialog;

import java.io.IOException;

import obsatra.com.romanceclubhotstories.activity.ContactUsActivity;
import obsatra.com.romanceclubhotstories.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Launcher;
import standin.SmtpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {
    SmtpServer smtp;
    ContactUsActivity form;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system choose a free port, which is read back from the server's socket.
        smtp = new SmtpServer(0);
        // EmailSenderTask reads these System properties when it sends, so the mail goes to the
        // local server.
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(smtp.socket.getLocalPort()));
        form = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
    }

    @After
    public void stop() throws IOException {
        smtp.socket.close();
    }

    void fill(String name, String email, String message) {
        form.nameEditText.setText(name);
        form.emailEditText.setText(email);
        form.contentEditText.setText(message);
        // Clicking Send runs the form's own checks and sending, as a user's tap would.
        form.sendButton.performClick();
    }

    @Test
    public void menuOpensTheFormAndUpLeavesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.action_contact));
        // Robolectric only records started activities, so Launcher.start turns the recorded intent
        // into a live activity.
        ContactUsActivity opened = Launcher.start(shadowOf(main).getNextStartedActivity());
        // android.R.id.home is the action bar's up button.
        shadowOf(opened).clickMenuItem(android.R.id.home);
        assertTrue(opened.isFinishing());
    }

    @Test
    public void fieldsAreCheckedInOrderAndNothingIsSent() throws Exception {
        fill("", "", "Hello");
        assertEquals("Please Enter Your Name", ShadowToast.getTextOfLatestToast());
        fill("Ann", "", "Hello");
        assertEquals("Please Enter Your Email", ShadowToast.getTextOfLatestToast());
        // Gives any send that was started by mistake time to reach the server before the test
        // asserts that none arrived.
        Thread.sleep(500);
        assertTrue(smtp.messages.isEmpty());
    }

    @Test
    public void filledFormIsEmailedAndCleared() throws Exception {
        fill("Ann", "ann@example.com", "Hello there");
        Dialog progress = ShadowDialog.getLatestDialog();
        // Dismissing the dialog is the task's last step, so once the dialog is hidden the outcome
        // has already been queued.
        Launcher.waitFor(() -> !progress.isShowing(), 10000);
        assertEquals(1, smtp.messages.size());
        String mail = smtp.messages.get(0);
        // The body holds the three fields on separate lines, each after its label.
        assertTrue(mail, mail.contains("Name:Ann\nEmail:ann@example.com\nMessage:Hello there"));
        assertTrue(mail, mail.contains("To: contact@stories.example"));
        assertEquals("", form.nameEditText.getText().toString());
        assertEquals("", form.contentEditText.getText().toString());
        assertEquals("Email Sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSendClosesTheDialogAndKeepsTheForm() throws Exception {
        // With the socket closed before sending, the connection fails and the MessagingException
        // path runs.
        smtp.socket.close();
        fill("Ann", "ann@example.com", "Hello there");
        Dialog progress = ShadowDialog.getLatestDialog();
        Launcher.waitFor(() -> !progress.isShowing(), 10000);
        assertEquals("Hello there", form.contentEditText.getText().toString());
        assertEquals("Email Not Sent", ShadowToast.getTextOfLatestToast());
    }
}
