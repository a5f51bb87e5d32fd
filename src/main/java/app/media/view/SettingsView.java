package app.media.view;

import app.base.BaseView;

/**
 * View contract for the media delete screen, driven by its presenter.
 */
public interface SettingsView extends BaseView {
    void setBackHidden(boolean hidden);
    void showVideoDeleting();
    void showPhotoDeleting();
    void onFilesDeleted(long deletedSize);
    void showAudioDeleting();
}
