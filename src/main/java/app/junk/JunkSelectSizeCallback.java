/*
 * Refreshes selectSizeTv whenever a child selection changes, showing the adapter's total selected
 * size.
 */
package app.junk;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.junk.JunkActivity;

import c.d.a.m.junk.JunkExpandableAdapter;

public final class JunkSelectSizeCallback implements JunkExpandableAdapter.OnChildSelectedListener {

    public final JunkActivity activity;

    // Shows the size of the selected junk
    public final void onSelectionChanged() {
        JunkActivity activity = this.activity;
        String selectedSizeText = activity.junkAdapter.getSelectedSizeText();
        // getString with an argument formats that argument into the placeholder of resource
        // R.string.b2, so the label shows that template around the size text.
        String selectSizeText = activity.getString(R.string.b2, selectedSizeText);
        activity.binding.selectSizeTv.setText(selectSizeText);
    }

    public JunkSelectSizeCallback(JunkActivity activity) {
        this.activity = activity;
    }

}
