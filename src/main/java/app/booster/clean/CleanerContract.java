/*
 * Marker interface with no methods, implemented by CleanManager.
 */
package app.booster.clean;

public interface CleanerContract {
}
