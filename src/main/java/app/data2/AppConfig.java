/*
 * Presenter for ScanView that creates one SizeTextProvider when constructed and exposes it as
 * usageTexts.
 */
package app.data2;

import app.base.BasePresenter;
import app.reminder.callback.ScanView;
import app.size.SizeTextProvider;

public class AppConfig extends BasePresenter<ScanView> {

    public final SizeTextProvider usageTexts;

    public AppConfig() {
        this.usageTexts = new SizeTextProvider();
    }

}
