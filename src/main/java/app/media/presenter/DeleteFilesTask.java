package app.media.presenter;

import app.cache.model.FileEntry;
import app.media.view.SettingsView;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class DeleteFilesTask implements Runnable {
    public final ResultPresenter presenter;
    public final List files;

    @Override
    public final void run() {
        List files = this.files;
        SettingsView view;
        long totalSize = 0L;
        Iterator iterator = files.iterator();


        while (iterator.hasNext()) {
            FileEntry fileEntry = (FileEntry) iterator.next();
            File file = fileEntry.file;
            // Length is read before delete(), because a removed file reports 0. The total passed
            // to onFilesDeleted also counts files whose delete() returned false.
            totalSize = totalSize + file.length();
            file.delete();
        }

        view = presenter.view;

        if (view != null) {
            view.onFilesDeleted(totalSize);
        }

    }

    public DeleteFilesTask(ResultPresenter presenter, List files) {
        this.presenter = presenter;
        this.files = files;
    }
}
