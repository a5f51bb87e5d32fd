package app.media.view;

import app.base.BaseView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface ResultView extends BaseView {
    void showMessage(String message);
    /**
     * The three percents pair by position with the three colors: clean, junk, other.
     */
    void showChart(float cleanPercent, float junkPercent, float otherPercent, int cleanColor, int junkColor, int otherColor);
    void showCleanedItems(List<String> items, long duration);
    void showFileGroups(ArrayList<File> list, ArrayList<File> list2, ArrayList<File> list3);
    void showEmptyResult();
}
