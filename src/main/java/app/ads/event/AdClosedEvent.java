package app.ads.event;

/**
 * Posted on the EventBus when a full-screen ad is dismissed.
 */
public class AdClosedEvent {
}
