/*
 * Holds one lazily created OkHttp client with 15-second connect and read timeouts, plus a
 * main-looper Handler that MainThreadCallback posts results through; bodyOf turns a Response into
 * its body string or a NetworkException.
 */
package app.net.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.OkHttpClient;

/**
 * The one OkHttp client of the ad SDK.
 */
public class HttpClient {
    public static volatile HttpClient instance;

    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * The body of a 2xx response; anything else throws NetworkException.
     */
    public static String bodyOf(Response response) throws IOException {
        try {
            // A 404, for example, becomes NetworkException(404, message), which both callbacks
            // hand on unchanged.
            if (!response.isSuccessful() || response.body() == null) {
                throw new NetworkException(response.code(), response.message());
            }
            return response.body().string();
        } finally {
            // Closing in finally releases the response whether the body was read or an exception
            // was thrown, so callers never close it themselves.
            response.close();
        }
    }
}
