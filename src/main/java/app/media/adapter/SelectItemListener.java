/*
 * Toggles one child from its checkbox and copies the new checked state into the entry. It then
 * recomputes group headers before notifying the selection listener.
 */
package app.media.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.cache.model.FileEntry;

public final class SelectItemListener implements View.OnClickListener {
    public final MediaSelectionAdapter adapter;
    public final CheckBox checkBox;
    public final FileEntry item;

    @Override
    public final void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
        item.selected = checkBox.isChecked();
        // Runs before the listener so header states already reflect this change when the listener
        // reacts.
        adapter.refreshSelectAll();
        MediaSelectionAdapter.SelectionListener listener = adapter.listener;
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    public SelectItemListener(MediaSelectionAdapter adapter, CheckBox checkBox, FileEntry item) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.item = item;
    }
}
