/*
 * Shows a story one comma-separated part at a time as stacked text rows, and keeps per story a
 * count of how many parts have been shown. onCreate splits the "story" extra, reads the saved
 * count for "storyId" and re-adds that many rows. showNextPart appends the next row and saves the
 * new count. The shared position field counts shown parts, and reaching storyParts.length swaps
 * the cover image for a "Read Again" button.
 */
package obsatra.com.romanceclubhotstories.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;

import app.util.LocalStorage;

import app.listener.CoverClickListener;
import app.listener.ReadAgainClickListener;
import app.listener.ScrollToBottomTask;

import obsatra.com.romanceclubhotstories.R;

public class ChatActivity extends AppCompatActivity{

    //Counting
    public int lineCount;

    public int position; //For getting story position
    public String storyId;
    public String storyParts [];

    public LinearLayout storyLayout; //To show story

    public ImageView coverImage;
    public Button readAgainButton ;
    public ScrollView scrollView;
    public LocalStorage storage;

    /**
     * Post-increment returns the count from before the increase, so the first call returns 0.
     */
    public static int incrementLineCount(ChatActivity activity) {
        return activity.lineCount++;
    }

    public static int getPosition(ChatActivity activity) {
        return activity.position;
    }

    public static String[] getStoryParts(ChatActivity activity) {
        return activity.storyParts;
    }

    public static String getStoryId(ChatActivity activity) {
        return activity.storyId;
    }

    public static LocalStorage getStorage(ChatActivity activity) {
        return activity.storage;
    }

    /**
     * Only sets the field; no row is added and nothing is saved. The value passed in is returned.
     */
    public static int setPosition(ChatActivity activity, int position) {
        activity.position = position;
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        //Assigning xml ids
        storyLayout = (LinearLayout) findViewById(R.id.layout1);
        coverImage = (ImageView) findViewById(R.id.viewStory);
        readAgainButton = (Button) findViewById(R.id.btnViewStory);
        scrollView = (ScrollView) findViewById(R.id.scrollView);


        //getting story
        Intent intent = getIntent();
        // The story is split on every comma, so "Hi, there" gives "Hi" and " there"; addStoryLine
        // later drops that leading space.
        String story = intent.getStringExtra("story");
        storyId = intent.getStringExtra("storyId");

        //Getting story parts
        storyParts = story.split(",");

        //Storage implementation
        storage = new LocalStorage(this);
        position = storage.getPosition(storyId);
        // A saved count equal to the number of parts means the story was already read to the end.
        if (position == storyParts.length){
            coverImage.setVisibility(View.GONE);
            readAgainButton.setVisibility(View.VISIBLE);
            readAgainButton.setText("Read Again");
        }

        //Restoring text line
        if (position > 0){
            // Rebuilds the earlier rows in order from index 0, so a count of 3 re-adds parts 0, 1
            // and 2.
            for (int iCount = 0; iCount < position; iCount++) {
                addStoryLine(storyParts[iCount]);
            }
        }

        coverImage.setOnClickListener(new CoverClickListener(this));


        readAgainButton.setOnClickListener(new ReadAgainClickListener(this));

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed(){
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }


    /**
     * Once every part is shown, no row is added. Otherwise it appends the part at position,
     * increments position and saves it as a string under storyId, written asynchronously by apply.
     */
    public static void showNextPart(ChatActivity activity) {
        if (activity.position < activity.storyParts.length) {
            activity.addStoryLine(activity.storyParts[activity.position]);
            activity.position++;
            //Inserting position
            SharedPreferences.Editor editor = activity.storage.preferences.edit();
            editor.putString(activity.storyId, String.valueOf(activity.position));
            editor.apply();
            Log.e(LocalStorage.TAG, "Inserted");
        }
        // This is a separate check rather than an else, so the call that shows the last part also
        // brings up Read Again: with 4 parts, position goes from 3 to 4 and both blocks run.
        if (activity.position == activity.storyParts.length) {
            activity.coverImage.setVisibility(View.GONE);
            activity.readAgainButton.setVisibility(View.VISIBLE);
            activity.readAgainButton.setText("Read Again");
        }
    }




    @SuppressLint("InflateParams")
    public void addStoryLine(String partOfStory) {
        String text          = partOfStory;

        // Only one leading space is removed, which matches the single space the split leaves after
        // each comma.
        if (text.startsWith(" ")) {
            text = text.substring(1);
        }

        //Making first letter upper case; an empty part (as between two commas) is shown empty
        if (!text.isEmpty()) {
            String first_letter  = String.valueOf(text.charAt(0));
            String upper_letter  = first_letter.toUpperCase();

            text = upper_letter + text.substring(1);
        }

        LayoutInflater linf  = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; addView below attaches it.
        View view            = linf.inflate(R.layout.activity_chat_item, null);
        TextView tv          = (TextView) view.findViewById(R.id.showStory);

        tv.setText(text);

        storyLayout.addView(view);
        // Posted to the scroll view's queue, so it runs after this method returns and after the
        // new row has been added.
        scrollView.post(new ScrollToBottomTask(this));

    }
}
