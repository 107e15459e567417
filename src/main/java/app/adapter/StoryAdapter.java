/*
 * Backs the story list with two row kinds: type 0 story rows and type 1, a footer showing either a
 * progress bar or an error with retry. showLoadMore appends an empty Story as the footer and sets
 * loadMoreEnabled, which getItemViewType needs before it maps the last position to the footer.
 * Binding a story row tags it with its story and starts a LoadImageTask, which reads context and
 * applyGradient from here. Retry clears loadError, rebinds the footer and calls
 * listener.onLoadMore.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.glide.LoadMoreListener;

import app.model.Story;

import java.util.ArrayList;
import java.util.List;

import obsatra.com.romanceclubhotstories.R;

public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public String errorMessage;
    public LoadMoreListener listener;
    /**
     * When true the footer binds as an error showing errorMessage, else as a progress bar; the
     * retry click sets it back to false.
     */
    public boolean loadError = false;
    /**
     * Set only by showLoadMore and never cleared in this class; getItemViewType needs it true to
     * return the footer type.
     */
    public boolean loadMoreEnabled = false;
    public List<Story> stories;

    protected class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView errorText;
        public LinearLayout errorLayout;
        public ProgressBar progressBar;
        public ImageButton retryButton;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.loadmore_progress);
            this.retryButton = (ImageButton) itemView.findViewById(R.id.loadmore_retry);
            this.errorText = (TextView) itemView.findViewById(R.id.loadmore_errortxt);
            this.errorLayout = (LinearLayout) itemView.findViewById(R.id.loadmore_errorlayout);
            this.retryButton.setOnClickListener(this);
            this.errorLayout.setOnClickListener(this);
        }

        public static LinearLayout getErrorLayout(LoadMoreViewHolder holder) {
            return holder.errorLayout;
        }

        public static ProgressBar getProgressBar(LoadMoreViewHolder holder) {
            return holder.progressBar;
        }

        public static TextView getErrorText(LoadMoreViewHolder holder) {
            return holder.errorText;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.loadmore_errorlayout:
                case R.id.loadmore_retry:
                    StoryAdapter.this.loadError = false;
                    // loadError is cleared first so that this rebind of the last item, the footer,
                    // shows the progress bar instead of the error.
                    StoryAdapter.this.notifyItemChanged(StoryAdapter.this.stories.size() - 1);
                    StoryAdapter.this.listener.onLoadMore();
                    return;
                default:
                    return;
            }
        }
    }

    protected class StoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ProgressBar progressBar;
        public TextView titleView;
        public TextView authorView;

        public StoryViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.name);
            this.authorView = (TextView)itemView.findViewById(R.id.author);
            this.imageView = (ImageView) itemView.findViewById(R.id.image);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.movie_progress);
        }

        public static TextView getTitleView(StoryViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getAuthorView(StoryViewHolder holder) {
            return holder.authorView;
        }

        public static ProgressBar getProgressBar(StoryViewHolder holder) {
            return holder.progressBar;
        }

        public static ImageView getImageView(StoryViewHolder holder) {
            return holder.imageView;
        }
    }

    public StoryAdapter(Context context) {
        this.context = context;
        // The context must implement LoadMoreListener, or this cast throws ClassCastException.
        this.listener = (LoadMoreListener) context;
        this.stories = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View types come from getItemViewType; any other value returns a null holder.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_list, parent, false);
                holder = new StoryViewHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_progress, parent, false);
                holder = new LoadMoreViewHolder(view);
                break;
        }
        return holder;
    }

    public Story getItem(int position) {
        return this.stories.get(position);
    }

    @Override
    @SuppressLint({"StaticFieldLeak"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // For the footer this is the empty placeholder Story, fetched but unused.
        Story story = this.stories.get(position);
        switch (getItemViewType(position)) {
            case 0:
                StoryViewHolder itemHolder = (StoryViewHolder) viewHolder;
                StoryViewHolder.getTitleView(itemHolder).setText(story.title);
                StoryViewHolder.getAuthorView(itemHolder).setText(story.author);
                // Each bind starts its own image task for this holder; the tag tells the tasks
                // which story the row now shows.
                itemHolder.itemView.setTag(story);
                new LoadImageTask(this, viewHolder, story).execute();
                // Each bind sets a fresh listener bound to the current story, replacing the one
                // left from the row's earlier story.
                itemHolder.itemView.setOnClickListener(new StoryClickListener(this, story));
                return;
            case 1:
                LoadMoreViewHolder loadHolder = (LoadMoreViewHolder) viewHolder;
                if (this.loadError) {
                    LoadMoreViewHolder.getErrorLayout(loadHolder).setVisibility(View.VISIBLE);
                    LoadMoreViewHolder.getProgressBar(loadHolder).setVisibility(View.GONE);
                    TextView errorText = LoadMoreViewHolder.getErrorText(loadHolder);
                    errorText.setText(this.errorMessage == null ? this.context.getString(R.string.error_msg_unknown) : this.errorMessage);
                    return;
                }
                LoadMoreViewHolder.getErrorLayout(loadHolder).setVisibility(View.GONE);
                LoadMoreViewHolder.getProgressBar(loadHolder).setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    public int getItemCount() {
        // The list is created in the constructor, but the field is public, so null counts as
        // empty.
        return this.stories == null ? 0 : this.stories.size();
    }

    public void addAll(List<Story> newStories) {
        for (Story story : newStories) {
            this.stories.add(story);
            // One insert notification per story at the new last index: with 3 stories and 2 new
            // ones, positions 3 then 4 are reported.
            notifyItemRangeInserted(this.stories.size() - 1, 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a story row. A later position is the footer only when it is the
        // last and loadMoreEnabled is set. Example: with 6 entries and loadMoreEnabled, positions
        // 0 to 4 are rows and 5 is the footer.
        return position == 0 ? 0 : (position != this.stories.size() - 1 || !this.loadMoreEnabled) ? 0 : 1;
    }

    public void showLoadMore() {
        this.loadMoreEnabled = true;
        this.stories.add(new Story());
        notifyItemRangeInserted(this.stories.size() - 1, 1);
    }

    /**
     * Returns a darkened copy and leaves resource unchanged. copy with true gives the mutable
     * bitmap that a Canvas draws into.
     */
    public final Bitmap applyGradient(Bitmap resource) {
        Paint paint = new Paint(Paint.DITHER_FLAG);
        int width = resource.getWidth();
        int height = resource.getHeight();
        int startColor = Color.argb(240, 0, 0, 0);
        Bitmap image = resource.copy(resource.getConfig(), true);
        Canvas canvas = new Canvas(image);
        paint.setShader(null);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // The gradient runs along x = width/2 from the bottom edge, black at alpha 240, to half
        // height, where it is transparent; CLAMP keeps the upper half transparent. For a 200x100
        // image, row 75 gets about alpha 120.
        paint.setShader(new LinearGradient((float) (width / 2), (float) height, (float) (width / 2), (float) (height / 2), startColor, 0, Shader.TileMode.CLAMP));
        // drawPaint fills the whole canvas with the shader, blending the gradient over the copied
        // image.
        canvas.drawPaint(paint);
        return image;
    }
}
