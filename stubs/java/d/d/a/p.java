/*
 * Stand-in for the image loader's request manager (shrunk name p): hands out request builders that
 * start from its options k.
 */
package d.d.a;

import android.content.Context;
import android.graphics.Bitmap;

import d.d.a.d.i_2;
import d.d.a.d.o;
import d.d.a.g.g_2;

public class p {
    /** The options of a Bitmap load, locked. */
    public static final g_2 a = new g_2().a(Bitmap.class).b();

    public final e_2 b;
    public final Context c;
    public g_2 k;

    /**
     * Tracker and lifecycle go unused; Glide pauses and resumes loads through them.
     */
    public p(e_2 glide, i_2 requestTracker, o lifecycle, Context context) {
        this.b = glide;
        this.c = context;
        a(glide.defaultOptions);
    }

    public m c() {
        return a(Bitmap.class).a(a);
    }

    public m a(Class resourceClass) {
        return new m(b, this, resourceClass, c);
    }

    public void a(g_2 options) {
        k = options.clone().a();
    }
}
