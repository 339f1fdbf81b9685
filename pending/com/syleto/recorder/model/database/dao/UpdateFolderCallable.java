/*
 * Applies an update for one Folder through the folder DAO's update adapter inside a transaction,
 * and returns the count that the adapter's handle reports.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Folder;

import java.util.concurrent.Callable;

public final class UpdateFolderCallable implements Callable<Integer> {
    final FolderDaoImpl2 folderDao;

    final Folder data;

    @Override
    public Integer call() throws Exception {
        int result;
        FolderDaoImpl2.getDb(this.folderDao).beginTransaction();
        try {
            result = 0 + FolderDaoImpl2.getUpdateAdapterOfFolder(this.folderDao).handle(this.data);
            // The commit mark is set only when handle returns; if handle throws, this line is
            // skipped and endTransaction in the finally ends the transaction without committing.
            FolderDaoImpl2.getDb(this.folderDao).setTransactionSuccessful();
        } finally {
            FolderDaoImpl2.getDb(this.folderDao).endTransaction();
        }
        return Integer.valueOf(result);
    }

    public UpdateFolderCallable(FolderDaoImpl2 folderDao, Folder data) {
        this.folderDao = folderDao;
        this.data = data;
    }
}
