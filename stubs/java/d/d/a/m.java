/*
 * Stand-in for the image loader's request builder (shrunk name m): holds the model and the options
 * f of one load; b() submits the load.
 */
package d.d.a;

import android.content.Context;

import java.util.concurrent.Future;

import d.d.a.g.g_2;

public class m<TranscodeType> implements Cloneable {
    public final e_2 glide;
    public final g_2 defaultOptions;
    public g_2 f;
    public Object model;

    public m(e_2 glide, p requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.defaultOptions = requestManager.k;
        this.f = requestManager.k;
    }

    /** The options to change: the manager's shared ones are cloned first. */
    public g_2 a() {
        return f == defaultOptions ? f.clone() : f;
    }

    public m a(g_2 options) {
        f = a().a(options);
        return this;
    }

    public m a(Object model) {
        return b(model);
    }

    public m a(String string) {
        return b(string);
    }

    public m b(Object model) {
        this.model = model;
        return this;
    }

    public m clone_2() {
        try {
            m copy = (m) super.clone();
            copy.f = f.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the load; the future gives the Bitmap, or throws ExecutionException when it fails. */
    public Future b() {
        // f goes unread and a null model is fetched as "null"; Glide applies the options and fails
        // a null model at once.
        final String url = String.valueOf(model);
        return glide.executor.submit(() -> glide.fetch(url));
    }
}
