/*
 * Toggles a whole group from its header checkbox. The checkbox flips, and the header state and
 * every child's selected flag follow it. The list then redraws and the selection listener is told.
 * refreshSelectAll finally recomputes every header from its children.
 */
package app.media.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.media.model.SelectionState;
import app.cache.model.FileEntry;
import app.cache.model.NamedFileEntry;

import java.util.List;

public final class SelectAllListener implements View.OnClickListener {
    public final MediaSelectionAdapter adapter;
    public final CheckBox checkBox;
    public final NamedFileEntry header;
    /**
     * Raw list whose elements must be FileEntry, because onClick casts it when iterating.
     */
    public final List items;

    @Override
    public final void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
        header.state = checkBox.isChecked() ? SelectionState.SELECT_ALL : SelectionState.UN_SELECT_ALL;
        if (checkBox.isChecked()) {
            for (FileEntry item : (List<FileEntry>) items) {
                if (!item.selected) {
                    item.selected = true;
                }
            }
        } else {
            for (FileEntry item : (List<FileEntry>) items) {
                if (item.selected) {
                    item.selected = false;
                }
            }
        }
        adapter.notifyDataSetChanged();
        MediaSelectionAdapter.SelectionListener listener = adapter.listener;
        if (listener != null) {
            listener.onSelectionChanged();
        }
        // Runs after the listener, so the listener sees the children already changed but headers
        // of other groups not yet recomputed.
        adapter.refreshSelectAll();
    }

    public SelectAllListener(MediaSelectionAdapter adapter, CheckBox checkBox, NamedFileEntry header, List items) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.header = header;
        this.items = items;
    }
}
