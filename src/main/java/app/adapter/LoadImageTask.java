/*
 * Loads one story's cover image on a worker thread and shows it in the row it was started for.
 * doInBackground builds the image address from the story's Images value, waits on the request's
 * get() and keeps the result in bitmap. onPostExecute then runs on the main thread and checks that
 * the row's tag is still this story. It then either sets the gradient-darkened bitmap or only
 * hides the progress bar.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.model.Story;

import d.d.a.e_2;

import java.util.concurrent.ExecutionException;

public class LoadImageTask extends AsyncTask<Void, Void, Void> {

    public final StoryAdapter adapter;
    public Bitmap bitmap;
    public final RecyclerView.ViewHolder holder;
    /**
     * Same object as holder, cast once here, so the constructor throws ClassCastException unless
     * holder is a StoryViewHolder.
     */
    public StoryAdapter.StoryViewHolder itemHolder;
    public final Story story;

    public LoadImageTask(StoryAdapter adapter, RecyclerView.ViewHolder holder, Story story) {
        this.itemHolder = (StoryAdapter.StoryViewHolder) holder;
        this.adapter = adapter;
        this.holder = holder;
        this.story = story;
    }

    @Override
    @SuppressLint({"WrongThread"})
    public Void doInBackground(Void... params) {
        // Looper.prepare throws if the thread already has a looper, so it runs only when none
        // exists.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        try {
            // get() waits for the load to end. On either exception the trace is printed and bitmap
            // stays null, which onPostExecute treats as a failed load.
            this.bitmap = (Bitmap) e_2.c(this.adapter.context.getApplicationContext()).c().a("http://stories.example/story/Images/" + this.story.getImages()).b().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // A row since rebound to another story is left to that story's task.
        if (this.holder.itemView.getTag() != this.story) {
            return;
        }
        // A null bitmap means the load did not finish. The progress bar is hidden on both paths.
        if (this.bitmap != null) {
            StoryAdapter.StoryViewHolder.getImageView(this.itemHolder).setImageBitmap(this.adapter.applyGradient(this.bitmap));
            StoryAdapter.StoryViewHolder.getProgressBar(this.itemHolder).setVisibility(View.GONE);
            return;
        }
        StoryAdapter.StoryViewHolder.getProgressBar(this.itemHolder).setVisibility(View.GONE);
    }
}
