package app.media.view;

import app.base.BaseView;

/**
 * View contract for the settings screen, driven by its presenter.
 */
public interface SettingsView extends BaseView {
    void setEnabled(boolean enabled);
    void showRequest();
    void hideRequest();
    void setDuration(long duration);
    void refresh();
}
