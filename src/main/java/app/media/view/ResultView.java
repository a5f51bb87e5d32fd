package app.media.view;

import app.base.BaseView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface ResultView extends BaseView {
    void showMessage(String message);
    /**
     * The percents come as audio, video, photo, but the counts come as audio, photo, video.
     */
    void showChart(float audioPercent, float videoPercent, float photoPercent, int audioCount, int photoCount, int videoCount);
    void showCleanedItems(List<String> sizes, long totalSize);
    void showFileGroups(ArrayList<File> audioFiles, ArrayList<File> photoFiles, ArrayList<File> videoFiles);
    void showEmptyResult();
}
