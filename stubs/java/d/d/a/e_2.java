/*
 * Stand-in for the image loader (Glide 4, shrunk to d.d.a.*): e_2 is the loader itself. Only the
 * members that the app calls are here. A load fetches its URL with OkHttp and decodes it with
 * BitmapFactory on a background thread.
 */
package d.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.glide.GlideConfigModule;
import app.glide.GlideRequests;

import d.d.a.d.i_2;
import d.d.a.d.o;
import d.d.a.g.g_2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class e_2 {
    public static p requestManager;

    public final g_2 defaultOptions;
    public final OkHttpClient client = new OkHttpClient();
    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    public e_2(f_2 builder) {
        this.defaultOptions = builder.l;
    }

    /**
     * The request manager. The first call does what the loader's generated glue does in an app:
     * the app's module sets the default options, and the app's GlideRequests is the manager.
     */
    public static synchronized p c(Context context) {
        // Every context shares one manager; Glide gives each activity its own.
        if (requestManager == null) {
            Context app = context.getApplicationContext();
            f_2 builder = new f_2();
            new GlideConfigModule().a(app, builder);
            requestManager = new GlideRequests(new e_2(builder), new i_2(), new o(), app);
        }
        return requestManager;
    }

    public Bitmap fetch(String url) throws IOException {
        // Every load fetches and decodes anew, with no cache and no options applied; Glide caches
        // results and applies the options.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            if (bitmap == null) {
                throw new IOException("Not an image: " + url);
            }
            return bitmap;
        }
    }
}
