/*
 * Sets the passed builder's l to new default g_2 options with p.a applied.
 */
package app.glide;

import android.content.Context;

import d.d.a.c.b.p;
import d.d.a.f_2;
import d.d.a.g.g_2;

/**
 * Einstellung für Bildern werden hier eingestellt
 */
public class GlideConfigModule extends d.d.a.e.a_2 {
    @Override
    public void a(Context context, f_2 builder) {
        builder.l = new g_2().a(p.a);
    }
}
