/*
 * Passes the Send tap to ContactUsActivity.sendEmail. The tests show that it checks the name
 * first, then the email, each by toast, before anything is mailed.
 */
package app.listener;

import android.view.View;

import obsatra.com.romanceclubhotstories.activity.ContactUsActivity;

/**
 * Send checks the form and sends it.
 */
public class SendClickListener implements View.OnClickListener {
    public final ContactUsActivity activity;

    public SendClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ContactUsActivity.sendEmail(activity);
    }
}
