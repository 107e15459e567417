/*
 * Collects a name, an email address and a message from a form and sends them as one text on a
 * background thread. sendEmail checks the three fields, joins them, shows a progress dialog and
 * starts EmailSenderTask with the text and the dialog. emailSent clears the form once the email
 * has gone.
 */
package obsatra.com.romanceclubhotstories.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;

import app.listener.EmailSenderTask;
import app.listener.SendClickListener;

import obsatra.com.romanceclubhotstories.R;

public class ContactUsActivity extends AppCompatActivity {
    public EditText contentEditText;
    public EditText nameEditText;
    public EditText emailEditText;
    public Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        contentEditText = (EditText) findViewById(R.id.etContent);
        nameEditText = (EditText) findViewById(R.id.etName);
        emailEditText = (EditText) findViewById(R.id.etUserEmail);
        sendButton = (Button) findViewById(R.id.btnSend);

        sendButton.setOnClickListener(new SendClickListener(this));

    }

    public static void sendEmail(ContactUsActivity activity) {
        String mContent, mName, mEmail;

        mName = activity.nameEditText.getText().toString();
        mContent = activity.contentEditText.getText().toString();
        mEmail = activity.emailEditText.getText().toString();
        // Built before the checks. For name N, email E and message M the text is three lines:
        // Name:N, Email:E and Message:M.
        String mAll="Name:"+mName+"\n"+"Email:"+mEmail+"\n"+
                "Message:"+mContent;

        // Fields are checked in the order name, email, message, and only the first empty one gets
        // a toast. A field holding only spaces counts as filled, because TextUtils.isEmpty looks
        // only at length.
        if (TextUtils.isEmpty(mName)){
            Toast.makeText(activity, "Please Enter Your Name",Toast.LENGTH_LONG).show();
        } else if(TextUtils.isEmpty(mEmail)){
            Toast.makeText(activity, "Please Enter Your Email",Toast.LENGTH_LONG).show();
        } else if(TextUtils.isEmpty(mContent)){
            Toast.makeText(activity, "Please Enter Your Message",Toast.LENGTH_LONG).show();
        } else {
            ProgressDialog pd = new ProgressDialog(activity);
            pd.setTitle("Sending Email");
            pd.setMessage("Please wait");
            pd.show();

            // Sending runs on a separate thread. The dialog is handed to the task rather than
            // dismissed here, and the task calls emailSent once the email has gone.
            Thread thread = new Thread(new EmailSenderTask(activity, mAll, pd));
            thread.start();
        }
    }

    /**
     * Clears the form and shows "Email Sent". EmailSenderTask runs it on the main thread only
     * after the email was sent, so a failed send keeps the message.
     */
    public static void emailSent(ContactUsActivity activity) {
        activity.nameEditText.setText("");
        activity.emailEditText.setText("");
        activity.contentEditText.setText("");
        Toast.makeText(activity, "Email Sent",Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up is routed through onBackPressed, so it gets the same ad handling and finish
                // as the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
        finish();
    }
}
