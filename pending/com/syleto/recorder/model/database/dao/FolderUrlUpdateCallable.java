/*
 * Sets a folder's url for a given name inside a database transaction. It uses a prepared statement
 * borrowed from the folder DAO and returned afterwards. Parameter 1 takes the url and parameter 2
 * takes the name, and either one is bound as SQL NULL when it is null.
 */
package com.syleto.recorder.model.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class FolderUrlUpdateCallable implements Callable<Unit> {
    final FolderDaoImpl2 this$0;
    final String val$name;
    final String val$url;

    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement _stmt = FolderDaoImpl2.getPreparedStmtOfUpdateUrlFolder(this.this$0).acquire();
        if (this.val$url == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, this.val$url);
        }
        if (this.val$name == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, this.val$name);
        }

        try {
            // The update commits only if setTransactionSuccessful is reached; if
            // executeUpdateDelete throws, endTransaction ends the transaction without committing
            // it.
            FolderDaoImpl2.getDatabase(this.this$0).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                FolderDaoImpl2.getDatabase(this.this$0).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                FolderDaoImpl2.getDatabase(this.this$0).endTransaction();
            }
        } finally {
            // The statement goes back to the DAO in the outer finally, even when the transaction
            // fails.
            FolderDaoImpl2.getPreparedStmtOfUpdateUrlFolder(this.this$0).release(_stmt);
        }
    }

    /**
     * The second argument is the url and the third is the name; swapping them binds each value to
     * the other parameter.
     */
    public FolderUrlUpdateCallable(FolderDaoImpl2 folderDaoImpl2, String str, String str2) {
        this.this$0 = folderDaoImpl2;
        this.val$url = str;
        this.val$name = str2;
    }
}
