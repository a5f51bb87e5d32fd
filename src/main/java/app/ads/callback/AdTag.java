package app.ads.callback;

/**
 * What a full-screen ad view is told to close through (CloseView's close listener). AdLauncher
 * sets an AdActivityHost, whose activity the close button finishes.
 */
public interface AdTag {
}
