package tracking.callback;

/**
 * Host app hook, see SourceTracker.
 */
public interface AdLoader {
}
