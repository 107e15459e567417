/*
 * Rewrites each response's Cache-Control after chain.proceed, based on connectivity. While
 * connected, responses may be served from cache for 60 seconds. Offline, the header allows only
 * cached copies up to 2419200 seconds stale, which is 28 days.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class CacheInterceptor {
    public static Cache cache;

    public static Response addCacheHeaders(Context context, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // getActiveNetworkInfo returns null when no network is active, so null counts as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        Response.Builder builder;
        if (isConnected) {
            builder = response.newBuilder();
            builder.header("Cache-Control", "public, max-age=" + 60);
            return builder.build();
        }
        builder = response.newBuilder();
        builder.header("Cache-Control", "public, only-if-cached, max-stale=" + 2419200);
        return builder.build();
    }
}
