/*
 * Adapts an OkHttp Callback to ResponseCallback like DirectCallback, but reads the body and wraps
 * errors on OkHttp's thread, then posts only the final onSuccess or onFailure call to the main
 * looper through HttpClient's handler.
 */
package app.net.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the outcome to callback on the main thread.
 */
public class MainThreadCallback implements Callback {
    public final HttpClient httpClient;
    public final ResponseCallback callback;

    public MainThreadCallback(HttpClient httpClient, ResponseCallback callback) {
        this.httpClient = httpClient;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        final NetworkException error = e instanceof NetworkException ? (NetworkException) e : new NetworkException(e);
        httpClient.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        final String body;
        try {
            // The body is read here, off the main thread, because reading it waits on the network
            // and bodyOf closes the response before anything is posted.
            body = HttpClient.bodyOf(response);
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        httpClient.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(body);
            }
        });
    }
}
