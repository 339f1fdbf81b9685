package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Folder;

import java.util.concurrent.Callable;

public final class InsertFolderCallable2 implements Callable<Long> {
    final FolderDaoImpl folderDao;

    final Folder data;

    @Override
    public Long call() throws Exception {
        Long result;
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the insert back before the exception propagates.
        FolderDaoImpl.getDb(this.folderDao).beginTransaction();
        try {
            result = FolderDaoImpl.getInsertionAdapterOfFolder1(this.folderDao).insertAndReturnId(this.data);
            FolderDaoImpl.getDb(this.folderDao).setTransactionSuccessful();
        } finally {
            FolderDaoImpl.getDb(this.folderDao).endTransaction();
        }
        // The id is returned only after the transaction has ended.
        return result;
    }

    public InsertFolderCallable2(FolderDaoImpl folderDao, Folder data) {
        this.folderDao = folderDao;
        this.data = data;
    }
}
