/*
 * Displays one story's cover: an image loaded by Picasso from a path built from story.images and
 * passed through a ColorTransformation, with the title and a "by" author line. The story comes
 * from the static AppGlobals.story, not from the intent, so it must be set before this activity
 * starts. The read-more button gets a ReadMoreClickListener bound to this activity.
 */
package obsatra.com.romanceclubhotstories.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.startapp.android.publish.adsCommon.StartAppAd;

import app.model.Story;

import app.common.AppGlobals;

import app.util.ColorTransformation;

import app.listener.ReadMoreClickListener;

import obsatra.com.romanceclubhotstories.R;

public class StoryCoverActivity extends AppCompatActivity{

    public Story story;

    /**
     * Static accessor for the story this activity is showing.
     */
    public static Story getStory(StoryCoverActivity activity) {
        return activity.story;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_cover);


        //Getting story
        story = AppGlobals.story;

        //Assigning ids
        ImageView image = (ImageView) findViewById(R.id.image);
        TextView title = (TextView) findViewById(R.id.name);
        TextView author = (TextView) findViewById(R.id.author);
        ImageButton readMore = (ImageButton) findViewById(R.id.readMore);

        // story.images is appended to a fixed image folder as it stands, so it must already be a
        // usable relative file name.
        String url = "http://stories.example/story/Images/" + story.images;
        RequestCreator requestCreator = Picasso.get().load(url);
        // Color given as alpha 255 (fully opaque), red 100, green 0 and blue 0.
        ColorTransformation transformation = new ColorTransformation(Color.argb(255, 100, 0, 0));
        requestCreator.transform(transformation);
        // With no callback, success or failure of the image load is not reported.
        requestCreator.into(image);
        title.setText(story.title);
        author.setText("by " + story.author);

        readMore.setOnClickListener(new ReadMoreClickListener(this));

    }

    @Override
    public void onBackPressed(){
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
