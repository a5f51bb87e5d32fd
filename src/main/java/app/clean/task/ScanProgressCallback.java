package app.clean.task;

import app.clean.manager.JunkScanner;

/**
 * Told of every regular file JunkScanner walks, matched or not.
 */
public interface ScanProgressCallback extends JunkScanner.FileScanCallback {

    void onItemScanned(String path);
}
