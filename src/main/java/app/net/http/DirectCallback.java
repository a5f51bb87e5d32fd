/*
 * Adapts an OkHttp Callback to ResponseCallback without switching threads: a 2xx body goes to
 * onSuccess, and any failure goes to onFailure as a NetworkException.
 */
package app.net.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the outcome to callback on OkHttp's own thread.
 */
public class DirectCallback implements Callback {
    public final HttpClient httpClient;
    public final ResponseCallback callback;

    public DirectCallback(HttpClient httpClient, ResponseCallback callback) {
        this.httpClient = httpClient;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A NetworkException, such as a non-2xx status thrown by bodyOf, passes through with its
        // code; any other IOException is wrapped with code -1.
        callback.onFailure(e instanceof NetworkException ? (NetworkException) e : new NetworkException(e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body;
        try {
            body = HttpClient.bodyOf(response);
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        callback.onSuccess(body);
    }
}
