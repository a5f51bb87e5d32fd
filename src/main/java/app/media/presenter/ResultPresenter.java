/*
 * A BasePresenter bound to SettingsView that adds no behaviour of its own.
 */
package app.media.presenter;

import app.base.BasePresenter;
import app.media.view.SettingsView;

public class ResultPresenter extends BasePresenter<SettingsView> {
}
