/*
 * Marker interface with no methods, implemented by BatteryScanManager.
 */
package app.battery.scan;

public interface ScanCallback {
}
