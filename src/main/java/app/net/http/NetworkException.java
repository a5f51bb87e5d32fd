package app.net.http;

import java.io.IOException;

/**
 * A request that failed: no connection, or an HTTP status other than 2xx.
 */
public class NetworkException extends IOException {
    public final int code;

    public NetworkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public NetworkException(IOException cause) {
        super(cause);
        this.code = -1;
    }
}
