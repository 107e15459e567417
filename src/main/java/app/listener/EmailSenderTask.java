/*
 * Builds a plain-text MimeMessage addressed to the contact_email string resource, with the
 * contact_subject resource as its subject, and sends it with Transport.send. Sending blocks on the
 * network, so the task reports back through runOnUiThread. Success calls
 * ContactUsActivity.emailSent, and a MessagingException is logged and shown as a toast.
 */
package app.listener;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

import obsatra.com.romanceclubhotstories.R;
import obsatra.com.romanceclubhotstories.activity.ContactUsActivity;

/**
 * Sends the contact form's text by email over SMTP, tells the form whether it went, then closes the
 * progress dialog. The server is JavaMail's mail.smtp.host and mail.smtp.port.
 */
public class EmailSenderTask implements Runnable {
    public static final String TAG = "EmailSenderTask";

    public final ContactUsActivity activity;
    public final String message;
    public final ProgressDialog dialog;

    public EmailSenderTask(ContactUsActivity activity, String message, ProgressDialog dialog) {
        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            // A new Session is built from System.getProperties() on every run, so a property set
            // before the task runs applies to this send.
            MimeMessage mail = new MimeMessage(Session.getInstance(System.getProperties()));
            mail.setRecipients(Message.RecipientType.TO, activity.getString(R.string.contact_email));
            mail.setSubject(activity.getString(R.string.contact_subject));
            mail.setText(message);
            Transport.send(mail);
            activity.runOnUiThread(() -> ContactUsActivity.emailSent(activity));
        } catch (MessagingException e) {
            Log.e(TAG, "Email not sent", e);
            activity.runOnUiThread(() -> Toast.makeText(activity, "Email Not Sent", Toast.LENGTH_LONG).show());
        }
        // This is queued after either outcome, so the UI thread shows the result before the
        // progress dialog closes.
        activity.runOnUiThread(dialog::dismiss);
    }
}
