package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import d.b.a.a.a_2;

import h.O;
import h.T;
import h.a.c.g_2;

import java.io.IOException;

import app.net.G;

/**
 * Replaces Cache-Control on each response according to current connectivity.
 */
public class CacheInterceptor {
    public static G cache;

    public static T addCacheHeaders(Context context, h.G.a_2 chain) throws IOException {
        O request = ((g_2) chain).f;
        T response = ((g_2) chain).a(request);
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        T.a_2 builder;
        // Online, a response may be reused for 60 seconds. Offline, only the cache is used, and
        // entries up to 2419200 seconds stale are accepted (28 × 86400, i.e. 28 days).
        if (isConnected) {
            builder = response.n();
            String cacheHeaderValue = a_2.a("public, max-age=", 60);
            builder.f.c("Cache-Control", cacheHeaderValue);
            return builder.a();
        }
        builder = response.n();
        String cacheHeaderValue2 = a_2.a("public, only-if-cached, max-stale=", 2419200);
        builder.f.c("Cache-Control", cacheHeaderValue2);
        return builder.a();
    }
}
