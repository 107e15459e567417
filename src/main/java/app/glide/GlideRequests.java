/*
 * Request manager whose a(Class) builds GlideRequestBuilder instances from its b and c, and whose
 * c() starts a Bitmap builder with a(p.a). a(g_2) stores in k a clone locked by a(); options of
 * another type are first merged into new GlideRequestOptions.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import d.d.a.d.i_2;
import d.d.a.d.o;
import d.d.a.e_2;
import d.d.a.g.g_2;
import d.d.a.m;
import d.d.a.p;

public class GlideRequests extends p {
    public GlideRequests(e_2 glide, i_2 requestTracker, o lifecycle, Context context) {
        super(glide, requestTracker, lifecycle, context);
    }

    @Override
    public m c() {
        return (GlideRequestBuilder) a(Bitmap.class).a(p.a);
    }

    @Override
    public m a(Class resourceClass) {
        return new GlideRequestBuilder(this.b, this, resourceClass, this.c);
    }

    @Override
    public void a(g_2 options) {
        if (options instanceof GlideRequestOptions) {
            this.k = options.clone().a();
        } else {
            this.k = new GlideRequestOptions().a(options).clone().a();
        }
    }
}
