/*
 * Stand-in for the image loader's app module base class (shrunk name e.a_2).
 */
package d.d.a.e;

import android.content.Context;

import d.d.a.f_2;

public abstract class a_2 {
    /** Lets the app set options on the builder before the loader is made. */
    public void a(Context context, f_2 builder) {
    }
}
