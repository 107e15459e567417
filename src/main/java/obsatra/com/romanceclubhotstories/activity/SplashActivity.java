/*
 * Shows the launch screen: it sets up the StartApp ad SDK, plays a zoom-in animation on the logo
 * and the app name, and runs SplashDelayTask after a fixed delay.
 */
package obsatra.com.romanceclubhotstories.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.listener.SplashDelayTask;

import obsatra.com.romanceclubhotstories.R;

public class SplashActivity extends Activity {

    public ImageView logo;
    public TextView appNameText;
    public Animation zoomIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // Records consent with the current time as its timestamp and false as its value.
        // disableSplash then turns off the SDK's own splash ad.
        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), false);
        StartAppAd.disableSplash();

        logo = (ImageView) findViewById(R.id.logo);
        appNameText = (TextView) findViewById(R.id.splashAppName);

        //Loading animation
        zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        logo.setAnimation(zoomIn);
        // Both views share one Animation object, so they zoom in step.
        appNameText.setAnimation(zoomIn);
        Handler handler = new Handler();
        // The delay is 2000 ms. The Handler is created on the main thread, so the task runs there.
        handler.postDelayed(new SplashDelayTask(this), 2000);
    }
}
