/*
 * Inserts one Folder inside a transaction on the folder DAO's database and returns the row id from
 * the insertion adapter's insertAndReturnId.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Folder;

import java.util.concurrent.Callable;

public final class InsertFolderCallable2 implements Callable<Long> {
    final FolderDaoImpl2 folderDao;

    final Folder data;

    @Override
    public Long call() throws Exception {
        Long result;
        FolderDaoImpl2.getDb(this.folderDao).beginTransaction();
        try {
            result = FolderDaoImpl2.getInsertionAdapterOfFolder1(this.folderDao).insertAndReturnId(this.data);
            // The commit mark is reached only when the insert returns; if the insert throws, the
            // finally block still runs endTransaction, which then ends without committing.
            FolderDaoImpl2.getDb(this.folderDao).setTransactionSuccessful();
        } finally {
            FolderDaoImpl2.getDb(this.folderDao).endTransaction();
        }
        return result;
    }

    public InsertFolderCallable2(FolderDaoImpl2 folderDao, Folder data) {
        this.folderDao = folderDao;
        this.data = data;
    }
}
