/*
 * Stand-in for the missing report request of com.welvarix.sys.ces (its endpoint is part of the
 * hidden code). Present only so d_2 compiles: there is no server to report to, so execute sends
 * nothing.
 */
package app.sdk.net.report.core;

import android.content.Context;

public class ReportRequest {
    public ReportRequest(Context context, String payload) {
    }

    public void execute(int retries, int timeout, Object callback) {
    }
}
