/*
 * Request builder whose overrides return the builder itself, so chained calls keep this type.
 * a(g_2) rejects null options, then sets f to a() merged with them. Both model setters pass their
 * argument to b and return this. Both clone methods cast super.clone_2() to this type.
 */
package app.glide;

import android.content.Context;

import app.common.AppGlobals;

import d.d.a.e_2;
import d.d.a.g.g_2;
import d.d.a.m;
import d.d.a.p;

public class GlideRequestBuilder<TranscodeType> extends m<TranscodeType> implements Cloneable {
    public GlideRequestBuilder(e_2 glide, p requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public m a(g_2 options) {
        AppGlobals.checkNotNull(options, "Argument must not be null");
        f = a().a(options);
        return this;
    }

    @Override
    public m clone_2() {
        return (GlideRequestBuilder) super.clone_2();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (GlideRequestBuilder) super.clone_2();
    }

    @Override
    public m a(Object model) {
        b(model);
        return this;
    }

    @Override
    public m a(String string) {
        b(string);
        return this;
    }
}
