package app.net.http;

/**
 * The outcome of one request: the response body, or why it failed.
 */
public interface ResponseCallback {
    void onSuccess(String response);

    void onFailure(NetworkException e);
}
