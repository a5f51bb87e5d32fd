/*
 * Fills the junk screen once a scan result is ready. It first sums each of the five groups into
 * the activity's size fields and shows each sum. It then hides the progress bars and reveals the
 * clean button with an animation. Next it rebuilds the activity's JunkExpandableAdapter with five
 * group labels, the groups themselves as children, one size text per group, the group selection
 * states and one index-to-Boolean map per group. Finally it writes the selected-size text and the
 * total of all entries.
 */
package app.junk;

import android.text.format.Formatter;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.junk.JunkActivity;

import app.clean.manager.JunkScanner;
import app.model.ApkEntry;
import app.model.LabelEntry;
import c.d.a.m.junk.JunkExpandableAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Fills the junk screen from a scan result. junkGroups must hold at least five lists, in the order
 * used below. Labels, size texts and selection maps are all matched to it by index.
 */
public final class JunkSizeUpdater implements Runnable {
    public final JunkActivity activity;
    public final List junkGroups;

    @Override
    public final void run() {
        JunkActivity activity = this.activity;
        List junkGroups = this.junkGroups;
        // Hides junkLayout and reveals each size text before that text is filled.
        activity.binding.itemJunk.junkLayout.setVisibility(View.GONE);
        activity.binding.itemJunk.systemCacheSizeTv.setVisibility(View.VISIBLE);
        // A null group or a null entry is skipped in these five sums.
        List systemCacheList = (List) junkGroups.get(0);
        if (systemCacheList != null) {
            for (ApkEntry entry : (List<ApkEntry>) systemCacheList) {
                if (entry != null) {
                    // Adds onto the field's current value rather than resetting it, so the shown
                    // size is the field's running total; for example, 100 bytes already held plus
                    // entries of 200 and 300 bytes shows 600 bytes.
                    activity.systemCacheSize += entry.size;
                }
            }
        }
        // formatFileSize turns the byte count into a short localized string, using the activity as
        // context.
        activity.binding.itemJunk.systemCacheSizeTv.setText(Formatter.formatFileSize(activity, activity.systemCacheSize));

        activity.binding.itemJunk.appCacheSizeTv.setVisibility(View.VISIBLE);
        List appCacheList = (List) junkGroups.get(1);
        if (appCacheList != null) {
            for (ApkEntry entry : (List<ApkEntry>) appCacheList) {
                if (entry != null) {
                    activity.appCacheSize += entry.size;
                }
            }
        }
        activity.binding.itemJunk.appCacheSizeTv.setText(Formatter.formatFileSize(activity, activity.appCacheSize));

        activity.binding.itemJunk.obsoleteAppSizeTv.setVisibility(View.VISIBLE);
        List apkList = (List) junkGroups.get(2);
        if (apkList != null) {
            for (ApkEntry entry : (List<ApkEntry>) apkList) {
                if (entry != null) {
                    activity.apkSize += entry.size;
                }
            }
        }
        activity.binding.itemJunk.obsoleteAppSizeTv.setText(Formatter.formatFileSize(activity, activity.apkSize));

        activity.binding.itemJunk.logSizeTv.setVisibility(View.VISIBLE);
        List logList = (List) junkGroups.get(3);
        if (logList != null) {
            for (ApkEntry entry : (List<ApkEntry>) logList) {
                if (entry != null) {
                    activity.logSize += entry.size;
                }
            }
        }
        activity.binding.itemJunk.logSizeTv.setText(Formatter.formatFileSize(activity, activity.logSize));

        activity.binding.itemJunk.tempSizeTv.setVisibility(View.VISIBLE);
        List tempList = (List) junkGroups.get(4);
        if (tempList != null) {
            for (ApkEntry entry : (List<ApkEntry>) tempList) {
                if (entry != null) {
                    activity.tempSize += entry.size;
                }
            }
        }
        activity.binding.itemJunk.tempSizeTv.setText(Formatter.formatFileSize(activity, activity.tempSize));

        // The five progress bars go away only after all five sums are shown.
        activity.binding.itemJunk.systemCacheSizePb.setVisibility(View.GONE);
        activity.binding.itemJunk.appCacheSizePb.setVisibility(View.GONE);
        activity.binding.itemJunk.obsoleteAppSizePb.setVisibility(View.GONE);
        activity.binding.itemJunk.logSizePb.setVisibility(View.GONE);
        activity.binding.itemJunk.tempSizePb.setVisibility(View.GONE);
        activity.binding.junkCleanBtn.setVisibility(View.VISIBLE);
        // The clean button appears only after the sums, starting the R.anim.a6 animation.
        activity.binding.junkCleanBtn.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.a6));
        JunkExpandableAdapter junkAdapter = activity.junkAdapter;
        Objects.requireNonNull(JunkScanner.getInstance());
        // Labels are built in the same order as junkGroups, each pairing a drawable with a string
        // read through the application instance.
        ArrayList labels = new ArrayList();
        labels.add(new LabelEntry(R.drawable.k1, CleanerApplication.instance.getString(R.string.j4)));
        labels.add(new LabelEntry(R.drawable.jc, CleanerApplication.instance.getString(R.string.ai)));
        labels.add(new LabelEntry(R.drawable.ju, CleanerApplication.instance.getString(R.string.he)));
        labels.add(new LabelEntry(R.drawable.jq, CleanerApplication.instance.getString(R.string.fb)));
        labels.add(new LabelEntry(R.drawable.k2, CleanerApplication.instance.getString(R.string.j5)));
        Boolean unchecked = Boolean.FALSE;
        Boolean checked = Boolean.TRUE;
        // Clearing first keeps childSelections at exactly five maps, so map i belongs to group i;
        // without it, a second run would append five more maps and shift the indexes.
        junkAdapter.childSelections.clear();
        // groups and children are replaced by reference, so the adapter now holds the same list
        // object that was passed to this task.
        junkAdapter.groups = labels;
        junkAdapter.children = junkGroups;
        HashMap systemCacheMap = new HashMap();
        HashMap appCacheMap = new HashMap();
        HashMap apkMap = new HashMap();
        HashMap logMap = new HashMap();
        HashMap tempMap = new HashMap();
        junkAdapter.groupSizeTexts = new ArrayList();
        // One formatted size per group, in list order. For example, entries of 300 and 700 bytes
        // give a 1000-byte size text.
        Iterator iterator = junkGroups.iterator();
        while (iterator.hasNext()) {
            long groupSize = 0;
            for (ApkEntry entry : (List<ApkEntry>) iterator.next()) {
                groupSize += entry.size;
            }
            junkAdapter.groupSizeTexts.add(Formatter.formatFileSize(junkAdapter.context, groupSize));
        }
        // The first two groups start unselected, the rest selected
        for (int i = 0; i < labels.size(); i++) {
            junkAdapter.selectionStates.put(i, i > 1 ? SelectState.SELECT : SelectState.UN_SELECT);
        }
        // Each child map keys an entry's position to its checked flag: groups 0 and 1 start
        // unchecked and groups 2 to 4 start checked, matching the group states above. A group with
        // three entries gets keys 0, 1 and 2.
        for (int i = 0; i < ((List) junkGroups.get(0)).size(); i++) {
            systemCacheMap.put(i, unchecked);
        }
        for (int i = 0; i < ((List) junkGroups.get(1)).size(); i++) {
            appCacheMap.put(i, unchecked);
        }
        for (int i = 0; i < ((List) junkGroups.get(2)).size(); i++) {
            apkMap.put(i, checked);
        }
        for (int i = 0; i < ((List) junkGroups.get(3)).size(); i++) {
            logMap.put(i, checked);
        }
        for (int i = 0; i < ((List) junkGroups.get(4)).size(); i++) {
            tempMap.put(i, checked);
        }
        junkAdapter.childSelections.add(systemCacheMap);
        junkAdapter.childSelections.add(appCacheMap);
        junkAdapter.childSelections.add(apkMap);
        junkAdapter.childSelections.add(logMap);
        junkAdapter.childSelections.add(tempMap);
        // The adapter is notified only after groups, children, size texts and all five maps are
        // set.
        junkAdapter.notifyDataSetChanged();
        // The selected-size text is formatted into R.string.b2 as its single argument.
        activity.binding.selectSizeTv.setText(activity.getString(R.string.b2, new Object[]{activity.junkAdapter.getSelectedSizeText()}));
        TextView textView = activity.binding.junkTotalSizeTv;
        JunkExpandableAdapter junkAdapter2 = activity.junkAdapter;
        // Total of every child entry, selected or not
        long totalSize = 0;
        for (int i = 0; i < junkAdapter2.childSelections.size(); i++) {
            for (Map.Entry entry : junkAdapter2.childSelections.get(i).entrySet()) {
                // Each map key is an entry index into group i of children; with one entry per
                // group of 100, 40, 50, 10 and 25 bytes, the total shown is 225 bytes.
                totalSize += ((ApkEntry) ((List) junkAdapter2.children.get(i)).get(((Integer) entry.getKey()).intValue())).size;
            }
        }
        textView.setText(Formatter.formatFileSize(junkAdapter2.context, totalSize));
    }

    /**
     * junkGroups is stored as given and is later handed to the adapter as its children.
     */
    public JunkSizeUpdater(JunkActivity activity, List junkGroups) {
        this.activity = activity;
        this.junkGroups = junkGroups;
    }
}
