package app.ads3;

import app.service.ServiceBinder;

/**
 * ServiceBinder.Connector subclass that carries a TimestampStore reference.
 */
public class ServiceDelegate extends ServiceBinder.Connector {
    public final TimestampStore delegate;

    public ServiceDelegate(TimestampStore delegate) {
        this.delegate = delegate;
    }
}
