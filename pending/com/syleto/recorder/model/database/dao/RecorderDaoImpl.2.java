/*
 * Implements the Room data access for the Recorder table. Each write method hands the database and
 * a callable holding this DAO and its arguments to a helper, together with the coroutine
 * continuation. Each read method first builds a RoomSQLiteQuery and binds its arguments, then
 * passes it on the same way with a fresh CancellationSignal. The adapters and shared statements
 * are created once in the constructor and kept private, and the public static accessors reach them
 * with the DAO as their first argument. A separate path fills a map of folder id strings with
 * Folder objects loaded from the Folder table, and RecorderType values cross into SQL as their
 * constant names.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.converter.IntListConverter;
import app.core.Helpers;
import app.coroutine.DbUtil;
import app.sensor.DateParser;

import com.google.android.gms.internal.measurement.k4_2;
import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.RecorderType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import models.FolderCount;
import models.RecorderWithFolder;

import sql.SqlPlaceholders;

import storage.TextBindingAdapter;
import storage.TransactionRunner;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Implements RecorderDao over a single RoomDatabase; all adapters and statements it needs are
 * built in its constructor and never reassigned, so one instance can serve every call made on it.
 */
@SuppressWarnings({"deprecation", "removal", "all", "unchecked"})
public final class RecorderDaoImpl implements RecorderDao {
    // Passed to every helper call and handed out through getDb, so all work done by this DAO goes
    // to this one database.
    private final RoomDatabase db;

    // Insertion adapter for Recorder rows; the second insertion adapter below is a distinct
    // instance of another class, and both are reached only through their static getters.
    private final EntityInsertionAdapter insertionAdapterOfRecorder;

    private final EntityInsertionAdapter insertionAdapterOfRecorderCopy;

    // One converter instance per DAO, shared with the helper classes through
    // getIntArrayListConverter rather than created per call.
    private final IntListConverter intArrayListConverter = new IntListConverter();

    private final EntityDeletionOrUpdateAdapter deletionAdapterOfRecorder;

    private final EntityDeletionOrUpdateAdapter updateAdapterOfRecorder;

    // Prepared statements bound to this DAO's database; the update and delete callables reach them
    // through the static getters below.
    private final SharedSQLiteStatement updateUrlStatement;

    private final SharedSQLiteStatement updateRecordsToPremiumStatement;

    private final SharedSQLiteStatement deleteLatestStatement;

    // Builds all seven helpers eagerly from the same database, so every getter returns the object
    // created here once construction has finished.
    public RecorderDaoImpl(RoomDatabase __db) {
        super();
        this.db = __db;
        this.insertionAdapterOfRecorder = new RecorderInsertionAdapter(this,__db
        );
        this.insertionAdapterOfRecorderCopy = new RecorderInsertAdapter(this,__db
        );
        this.deletionAdapterOfRecorder = new RecorderDeleteAdapter2(this,__db
        );
        this.updateAdapterOfRecorder = new RecorderUpdateAdapter(this,__db);
        this.updateUrlStatement = new RecorderUrlUpdateQuery(this,__db);
        this.updateRecordsToPremiumStatement = new SetAllRecordersPremiumQuery(this,__db);
        this.deleteLatestStatement = new DeleteLatestRecorderQuery2(this,__db);
    }

    // Turns a type into the text stored in the type column, which is how the type filters below
    // are bound. A null value throws NullPointerException from the switch before the default
    // branch is reached, and an unlisted constant throws IllegalArgumentException.
    private String recorderTypeToString(final RecorderType _value) {
        switch (_value) {
            case INCOMING:
                return "INCOMING";
            case OUTGOING:
                return "OUTGOING";
            case VOICE:
                return "VOICE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // Inverse of recorderTypeToString and case-sensitive: "VOICE" maps to VOICE, but "voice" falls
    // to the default branch and throws. A null string throws NullPointerException from the switch
    // itself.
    private RecorderType recorderTypeFromString(final String _value) {
        switch (_value) {
            case "VOICE":
                return RecorderType.VOICE;
            case "OUTGOING":
                return RecorderType.OUTGOING;
            case "INCOMING":
                return RecorderType.INCOMING;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    // Replaces the value of each key in the map, a folder id as text, with the Folder row that has
    // that id. Keys with no matching row keep whatever value they already had, and an empty map
    // returns before any query runs.
    private void fetchFolderRelationship(ArrayMap<String, Folder> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for a single query: fetch the folders in chunks
        if (_map.size() > 999) {
            com.bumptech.glide.d_2.k0(_map, new com.ironsource.sdk.controller.x_2(this,2));
            return;
        }
        // The column order here is fixed, so the numeric indices read below line up with it: 0 is
        // id, 1 name, 2 coverImage, 3 url, 4 rawColor, 5 createdAt, 6 updatedAt and 7 deletedAt.
        final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT `id`,`name`,`coverImage`,`url`,`rawColor`,`createdAt`,`updatedAt`,`deletedAt` FROM `Folder` WHERE `id` IN (");
        final int _inputSize = __mapKeySet.size();
        SqlPlaceholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of placeholders appended above; with three keys the
        // statement carries three arguments, bound at indices 1 to 3.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.o(_argCount, _sql);
        int _argIndex = 1;
        // Keys are bound in key set order, starting at index 1. A null key is bound as NULL, which
        // an SQL IN test never matches, so no row can come back for it.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DbUtil.query(db, _stmt, false);
        try {
            // If the result has no id column, the method returns with the map unchanged; the
            // finally block still closes the cursor.
            final int _itemKeyIndex = TextBindingAdapter.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _key;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _key = null;
                } else {
                    _key = _cursor.getString(_itemKeyIndex);
                }
                // Rows are applied only when their id is non-null and already present in the map,
                // so this method only changes values and never adds keys.
                if (_key != null) {
                    if (_map.containsKey(_key)) {
                        final UUID _tmpId;
                        final String _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(0);
                        }
                        if (_tmp == null) {
                            _tmpId = null;
                        } else {
                            // Id text that is not a valid UUID makes UUID.fromString throw
                            // IllegalArgumentException, which leaves this method after the finally
                            // block closes the cursor.
                            _tmpId = UUID.fromString(_tmp);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(1)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(1);
                        }
                        final String _tmpCoverImage;
                        if (_cursor.isNull(2)) {
                            _tmpCoverImage = null;
                        } else {
                            _tmpCoverImage = _cursor.getString(2);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(3)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(3);
                        }
                        final String _tmpRawColor;
                        if (_cursor.isNull(4)) {
                            _tmpRawColor = null;
                        } else {
                            _tmpRawColor = _cursor.getString(4);
                        }
                        Date _tmpCreatedAt;
                        final String _tmp_1;
                        if (_cursor.isNull(5)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(5);
                        }
                        //noinspection ConstantValue
                        if (_tmp_1 != null) {
                            // Timestamp text is first parsed with milliseconds and a zone offset;
                            // if that throws, it is parsed again with seconds precision and no
                            // zone. If the second parse also throws, nothing here catches it. The
                            // same two-step rule is repeated for updatedAt and deletedAt.
                            try {
                                _tmpCreatedAt = DateParser.parse(_tmp_1, "yyyy-MM-dd HH:mm:ss.SSS Z");
                            } catch (Exception e) {
                                _tmpCreatedAt = DateParser.parse(_tmp_1, "yyyy-MM-dd HH:mm:ss");
                            }
                        } else {
                            // A NULL column gives a null Date, so a folder with no deletedAt value
                            // keeps a null deletedAt.
                            _tmpCreatedAt = null;
                        }
                        Date _tmpUpdatedAt;
                        final String _tmp_2;
                        if (_cursor.isNull(6)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(6);
                        }
                        //noinspection ConstantValue
                        if (_tmp_2 != null) {
                            try {
                                _tmpUpdatedAt = DateParser.parse(_tmp_2, "yyyy-MM-dd HH:mm:ss.SSS Z");
                            } catch (Exception e) {
                                _tmpUpdatedAt = DateParser.parse(_tmp_2, "yyyy-MM-dd HH:mm:ss");
                            }
                        } else {
                            _tmpUpdatedAt = null;
                        }
                        Date _tmpDeletedAt;
                        final String _tmp_3;
                        if (_cursor.isNull(7)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(7);
                        }
                        //noinspection ConstantValue
                        if (_tmp_3 != null) {
                            try {
                                _tmpDeletedAt = DateParser.parse(_tmp_3, "yyyy-MM-dd HH:mm:ss.SSS Z");
                            } catch (Exception e) {
                                _tmpDeletedAt = DateParser.parse(_tmp_3, "yyyy-MM-dd HH:mm:ss");
                            }
                        } else {
                            _tmpDeletedAt = null;
                        }
						Folder _tmpFolder = new Folder(_tmpId,_tmpName,_tmpCoverImage,_tmpUrl,_tmpRawColor,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
                        // put on an existing key only replaces the value, so the key set bound
                        // into the query stays the same while the cursor is read.
                        _map.put(_key, _tmpFolder);
                    }
                }
            }
        } finally {
            // Runs on every exit, including the early return above and a failed UUID or date
            // parse.
            _cursor.close();
        }
    }

    // Accessors used by the adapter, statement and callable classes of this DAO.
    public static Object runDefaultSaveBackups(RecorderDaoImpl dao, List recorders, boolean useClientSideId,
            Continuation $completion) {
        // Static bridge into the private callDefaultSaveBackups, giving outside helpers a way to
        // run the RecorderDaoDefaults save logic on this DAO.
        return dao.callDefaultSaveBackups(recorders, useClientSideId, $completion);
    }

    // Returns Unit so that Kotlin code expecting a function that returns Unit can call it; the
    // work is the same as fetchFolderRelationship on the given map.
    public static Unit runFolderRelationshipChunk(RecorderDaoImpl dao, ArrayMap map) {
        return dao.fetchFolderRelationshipChunk(map);
    }

    // Gives the helper classes the database this DAO was built with.
    public static RoomDatabase getDb(RecorderDaoImpl dao) {
        return dao.db;
    }

    public static EntityDeletionOrUpdateAdapter getDeletionAdapterOfRecorder(RecorderDaoImpl dao) {
        return dao.deletionAdapterOfRecorder;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfRecorder(RecorderDaoImpl dao) {
        return dao.insertionAdapterOfRecorder;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfRecorderCopy(RecorderDaoImpl dao) {
        return dao.insertionAdapterOfRecorderCopy;
    }

    // Hands out the DAO's single converter instance rather than a new one.
    public static IntListConverter getIntArrayListConverter(RecorderDaoImpl dao) {
        return dao.intArrayListConverter;
    }

    public static SharedSQLiteStatement getDeleteLatestStatement(RecorderDaoImpl dao) {
        return dao.deleteLatestStatement;
    }

    public static SharedSQLiteStatement getUpdateRecordsToPremiumStatement(RecorderDaoImpl dao) {
        return dao.updateRecordsToPremiumStatement;
    }

    public static SharedSQLiteStatement getUpdateUrlStatement(RecorderDaoImpl dao) {
        return dao.updateUrlStatement;
    }

    public static EntityDeletionOrUpdateAdapter getUpdateAdapterOfRecorder(RecorderDaoImpl dao) {
        return dao.updateAdapterOfRecorder;
    }

    // Exposes the private type-to-text mapping, with the same exceptions on null or unknown
    // values.
    public static String convertRecorderTypeToString(RecorderDaoImpl dao, RecorderType type) {
        return dao.recorderTypeToString(type);
    }

    // Runs the folder lookup on the given map and returns Unit.INSTANCE, the shape that
    // runFolderRelationshipChunk passes back.
    private Unit fetchFolderRelationshipChunk(ArrayMap map) {
        fetchFolderRelationship(map);
        return Unit.INSTANCE;
    }

    // Calls RecorderDaoDefaults.saveBackups with this DAO as the receiver. The saveBackups
    // override below instead wraps a DaoInvokeAdapter in a transaction, so this method is how that
    // default logic is reached.
    private Object callDefaultSaveBackups(List recorders, boolean useClientSideId, Continuation $completion) {
        return RecorderDaoDefaults.saveBackups(this, recorders, useClientSideId, $completion);
    }

    // Exposes the private text-to-type mapping, which throws on text other than the three constant
    // names.
    public static RecorderType convertStringToRecorderType(RecorderDaoImpl dao, String value) {
        return dao.recorderTypeFromString(value);
    }

    // Same lookup as runFolderRelationshipChunk, but with no return value.
    public static void loadFolderRelationship(RecorderDaoImpl dao, ArrayMap map) {
        dao.fetchFolderRelationship(map);
    }

    // The callable holds this DAO and the recorder, and its result arrives through a continuation
    // typed for Long.
    @Override
    public Object create(final Recorder recorder, final Continuation<? super Long> $completion) {
        return k4_2.e(db, new InsertRecorderCallable3(this,recorder)
        , $completion);
    }

    @Override
    public Object saveRecorder(final Recorder recorder, final Continuation<? super Unit> $completion) {
        return k4_2.e(db, new InsertRecorderCallable2(this,recorder)
        , $completion);
    }

    // The callable used for deletion is SaveRecorderCallable; this method only pairs it with the
    // database and the continuation.
    @Override
    public Object deleteRecorder(final Recorder recorder, final Continuation<? super Unit> $completion) {
        return k4_2.e(db, new SaveRecorderCallable(this,recorder)
        , $completion);
    }

    // The result is delivered as an Integer through the continuation.
    @Override
    public Object update(final Recorder recorder, final Continuation<? super Integer> $completion)
    {
        return k4_2.e(db, new UpdateRecorderCallable(this,recorder)
        , $completion);
    }

    // Both URLs are passed to the callable unchanged and in this order, so swapping them here
    // would swap what is matched and what is written.
    @Override
    public Object updateUrlRecorder(final String oldUrl, final String newUrl,
            final Continuation<? super Unit> $completion) {
        return k4_2.e(db, new UpdateUrlCallable(this,oldUrl,newUrl)
        , $completion);
    }

    // No arguments are bound here; the callable works with this DAO alone.
    @Override
    public Object updateRecordsToPremium(final Continuation<? super Unit> $completion) {
        return k4_2.e(db, new UpdateInTransactionCallable(this)
        , $completion);
    }

    @Override
    public Object deleteLatestRecorder(final Continuation<? super Unit> $completion) {
        return k4_2.e(db, new DeleteAllRecordersCallable(this)
        , $completion);
    }

    // Returns only soft-deleted rows, those with a non-null deletedAt, newest createdAt first. The
    // query has no placeholders, so the argument count is 0. As in every method below that returns
    // RecorderWithFolder, true is passed with the query; the methods returning plain rows, counts
    // or a boolean pass false.
    @Override
    public Object getTrash(final Continuation<? super List<RecorderWithFolder>> $completion) {
        final String _sql = "SELECT * FROM Recorder WHERE deletedAt IS NOT NULL ORDER BY createdAt DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(0, _sql);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,true,_cancellationSignal,new TrashRecordersCallable(this,_statement)
        , $completion);
    }

    // Returns rows that are not deleted and have isSecret = 1, newest first.
    @Override
    public Object getSecrets(final Continuation<? super List<RecorderWithFolder>> $completion) {
        final String _sql = "SELECT * FROM Recorder WHERE deletedAt IS NULL AND isSecret = 1 ORDER BY createdAt DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(0, _sql);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,true,_cancellationSignal,new SecretRecordersCallable(this,_statement)
        , $completion);
    }

    // Type names are bound at indices 1 to n, one for each entry in the list. With an empty list,
    // no placeholders are added and 0 arguments are bound. Rows must also be undeleted, favourite
    // and not secret.
    @Override
    public Object getFavourites(final List<? extends RecorderType> type,
            final Continuation<? super List<RecorderWithFolder>> $completion) {
        final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT * FROM Recorder WHERE type IN (");
        final int _inputSize = type.size();
        SqlPlaceholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(") AND deletedAt IS NULL AND isFavorite = 1 AND isSecret = 0 ORDER BY createdAt DESC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(_argCount, _sql);
        int _argIndex = 1;
        for (RecorderType _item : type) {
            final String _tmp = recorderTypeToString(_item);
            _statement.bindString(_argIndex, _tmp);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,true,_cancellationSignal,new RecorderWithFolderListCallable(this,_statement)
        , $completion);
    }

    // Ties on createdAt are broken by the newer updatedAt, so two rows created together come back
    // with the most recently updated first.
    @Override
    public Object getRecorders(final List<? extends RecorderType> type,
            final Continuation<? super List<RecorderWithFolder>> $completion) {
        final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT * FROM Recorder WHERE type IN (");
        final int _inputSize = type.size();
        SqlPlaceholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(") AND deletedAt IS NULL AND isSecret = 0 ORDER BY createdAt DESC, updatedAt DESC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(_argCount, _sql);
        int _argIndex = 1;
        for (RecorderType _item : type) {
            final String _tmp = recorderTypeToString(_item);
            _statement.bindString(_argIndex, _tmp);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,true,_cancellationSignal,new RecorderWithFolderCallable2(this,_statement)
        , $completion);
    }

    // Sorts by name, with the newer updatedAt breaking ties between equal names.
    @Override
    public Object getRecordersSortedByName(final List<? extends RecorderType> type,
            final Continuation<? super List<RecorderWithFolder>> $completion) {
        final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT * FROM Recorder WHERE type IN (");
        final int _inputSize = type.size();
        SqlPlaceholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(") AND deletedAt IS NULL AND isSecret = 0 ORDER BY name ASC, updatedAt DESC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(_argCount, _sql);
        int _argIndex = 1;
        for (RecorderType _item : type) {
            final String _tmp = recorderTypeToString(_item);
            _statement.bindString(_argIndex, _tmp);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,true,_cancellationSignal,new RecorderWithFolderListCallable22(this,_statement)
        , $completion);
    }

    // The inner join drops recorders whose folderId matches no Folder row, and the
    // Folder.deletedAt test drops those whose folder is deleted. The type placeholders are
    // appended last, so their values are still bound from index 1.
    @Override
    public Object getRecordersSortedByFolder(final List<? extends RecorderType> type,
            final Continuation<? super List<RecorderWithFolder>> $completion) {
        final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT Recorder.* FROM Recorder INNER JOIN Folder ON Recorder.folderId = Folder.id WHERE Recorder.deletedAt IS NULL AND isSecret = 0 AND Folder.deletedAt IS NULL AND type IN (");
        final int _inputSize = type.size();
        SqlPlaceholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(") ORDER BY folder.name ASC, updatedAt DESC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(_argCount, _sql);
        int _argIndex = 1;
        for (RecorderType _item : type) {
            final String _tmp = recorderTypeToString(_item);
            _statement.bindString(_argIndex, _tmp);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,true,_cancellationSignal,new RecorderWithFolderListQueryCallable(this,_statement)
        , $completion);
    }

    // The whole batch runs through TransactionRunner.withTransaction with a DaoInvokeAdapter that
    // holds the list and the client-side id flag.
    @Override
    public Object saveBackups(final List<Recorder> recorders, final boolean useClientSideId,
            final Continuation<? super Unit> $completion) {
        return TransactionRunner.withTransaction(db, new DaoInvokeAdapter(this,recorders,useClientSideId,3)
        , $completion);
    }

    // Pages over every Recorder row, with no deletedAt or isSecret filter, so trashed and secret
    // rows are included. With limit 50 and offset 100, the query skips 100 rows and returns at
    // most the next 50.
    @Override
    public Object getAllBackups(final int limit, final int offset,
            final Continuation<? super List<Recorder>> $completion) {
        final String _sql = "select * from Recorder limit ? offset ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(2, _sql);
        _statement.bindLong(1, limit);
        _statement.bindLong(2, offset);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,false,_cancellationSignal,new QueryRecordersCallable(this,_statement)
        , $completion);
    }

    @Override
    public Object getAllBackupsFromUpdatedAt(final String updatedAfterDate, final int limit,
            final int offset, final Continuation<? super List<Recorder>> $completion) {
        // Three arguments in a fixed order: date text at 1, limit at 2 and offset at 3.
        final String _sql = "select * from Recorder where updatedAt > ? limit ? offset ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(3, _sql);
        int _argIndex = 1;
        // A null date binds NULL, and a comparison with NULL is never true, so that call returns
        // no rows.
        if (updatedAfterDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, updatedAfterDate);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 3;
        _statement.bindLong(_argIndex, offset);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,false,_cancellationSignal,new QueryRecordersAltCallable(this,_statement)
        , $completion);
    }

    @Override
    public Object getRecentRecorders(final List<? extends RecorderType> type,
            final Continuation<? super List<RecorderWithFolder>> $completion) {
        final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT * FROM Recorder WHERE type IN (");
        final int _inputSize = type.size();
        SqlPlaceholders.append(_inputSize, _stringBuilder);
        // Keeps only rows with isPremium = 1, and at most five of them, newest created first.
        _stringBuilder.append(") AND deletedAt IS NULL AND isSecret = 0 AND isPremium = 1 ORDER BY createdAt DESC, updatedAt DESC limit 5");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(_argCount, _sql);
        int _argIndex = 1;
        for (RecorderType _item : type) {
            final String _tmp = recorderTypeToString(_item);
            _statement.bindString(_argIndex, _tmp);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,true,_cancellationSignal,new RecorderWithFolderCallable3(this,_statement)
        , $completion);
    }

    @Override
    public Object getRecordersByFolderId(final List<? extends RecorderType> type, final UUID folderId,
            final Continuation<? super List<RecorderWithFolder>> $completion) {
        // The type placeholders come before the folder placeholder, so the folder id is bound
        // after all of them. With two types, the types go to indices 1 and 2, the folder id to 3,
        // and the argument count is 3.
        final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT * FROM Recorder WHERE type IN (");
        final int _inputSize = type.size();
        SqlPlaceholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(") AND deletedAt IS NULL AND isSecret = 0 AND folderId = ? ORDER BY createdAt DESC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(_argCount, _sql);
        int _argIndex = 1;
        for (RecorderType _item : type) {
            final String _tmp = recorderTypeToString(_item);
            _statement.bindString(_argIndex, _tmp);
            _argIndex++;
        }
        // The index is set directly to one past the type count, not taken from the loop, so it
        // stays right even if the list is empty: the folder id then goes to index 1.
        _argIndex = _inputSize + 1;
        final String _tmp_1;
        // A null folder id binds NULL, and folderId = NULL never matches, so no rows come back.
        if (folderId == null) {
            _tmp_1 = null;
        } else {
            _tmp_1 = folderId.toString();
        }
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,true,_cancellationSignal,new RecorderListCallable(this,_statement)
        , $completion);
    }

    @Override
    public Object getRecorderById(final UUID id,
            final Continuation<? super RecorderWithFolder> $completion) {
        // The id is bound as UUID text, the same form fetchFolderRelationship reads back with
        // UUID.fromString. A null id binds NULL and matches no row.
        final String _sql = "SELECT * FROM Recorder WHERE id = ? LIMIT 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(1, _sql);
        int _argIndex = 1;
        final String _tmp;
        if (id == null) {
            _tmp = null;
        } else {
            _tmp = id.toString();
        }
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,true,_cancellationSignal,new RecorderWithFolderCallable(this,_statement)
        , $completion);
    }

    @Override
    public Object getRecorderByName(final String name, final Continuation<? super Recorder> $completion) {
        // Returns at most one non-deleted, non-secret row with exactly this name, and passes false
        // because the result is a plain Recorder.
        final String _sql = "SELECT * FROM Recorder WHERE name = ? AND deletedAt IS NULL AND isSecret = 0 LIMIT 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(1, _sql);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,false,_cancellationSignal,new RecorderQueryCallable(this,_statement)
        , $completion);
    }

    @Override
    public Object getRecordersByName(final String name, final List<? extends RecorderType> type,
            final Continuation<? super List<RecorderWithFolder>> $completion) {
        // Here the name placeholder comes first, so the name is bound at index 1 and the types
        // from index 2. With three types, the argument count is 4.
        final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT * FROM Recorder WHERE name = ? AND type IN (");
        final int _inputSize = type.size();
        SqlPlaceholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(") AND deletedAt IS NULL AND isSecret = 0 ORDER BY createdAt DESC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(_argCount, _sql);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        for (RecorderType _item : type) {
            final String _tmp = recorderTypeToString(_item);
            _statement.bindString(_argIndex, _tmp);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,true,_cancellationSignal,new RecorderWithFolderListCallable3(this,_statement)
        , $completion);
    }

    @Override
    public Object searchRecorders(final String name, final List<? extends RecorderType> type,
            final Continuation<? super List<RecorderWithFolder>> $completion) {
        // Matches names that contain the search text, ignoring case under NOCASE. A % or _ in the
        // text acts as a LIKE wildcard. Results run from oldest created to newest.
        final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT * FROM Recorder WHERE name LIKE '%' || ? || '%' COLLATE NOCASE AND type IN (");
        final int _inputSize = type.size();
        SqlPlaceholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(") AND deletedAt IS NULL AND isSecret = 0 ORDER BY createdAt ASC, updatedAt DESC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(_argCount, _sql);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        for (RecorderType _item : type) {
            final String _tmp = recorderTypeToString(_item);
            _statement.bindString(_argIndex, _tmp);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,true,_cancellationSignal,new RecorderWithFolderAltCallable(this,_statement)
        , $completion);
    }

    @Override
    public Object countFolders(final List<UUID> folderId,
            final Continuation<? super List<FolderCount>> $completion) {
        // Returns one row per folder that has at least one undeleted, non-secret recorder; a
        // folder with no such recorders gives no row rather than a zero count.
        final StringBuilder _stringBuilder = Helpers.startBuilder("select folderId, count(id) as count from Recorder where folderId in (");
        final int _inputSize = folderId.size();
        SqlPlaceholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(") and deletedAt is null and isSecret = 0 group by folderId");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(_argCount, _sql);
        int _argIndex = 1;
        // Each id is bound as UUID text at indices 1 to n, and a null id is bound as NULL, which
        // never matches an IN list.
        for (UUID _item : folderId) {
            final String _tmp;
            if (_item == null) {
                _tmp = null;
            } else {
                _tmp = _item.toString();
            }
            if (_tmp == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _tmp);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,false,_cancellationSignal,new FolderRecordCountCallable(this,_statement)
        , $completion);
    }

    @Override
    public Object countRecorders(final Continuation<? super Integer> $completion) {
        // Counts rows that are neither deleted nor secret; no arguments are bound.
        final String _sql = "SELECT COUNT(*) FROM recorder WHERE deletedAt is null and isSecret = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(0, _sql);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,false,_cancellationSignal,new QueryNullableIntCallable(this,_statement)
        , $completion);
    }

    @Override
    public Object countSimilarNames(final String note, final Continuation<? super Integer> $completion) {
        // The same note is bound twice, so a row counts when its name contains the note or the
        // note contains its name. With the note "Call", the names "Call 2" and "Cal" both count.
        // No deletedAt or isSecret filter applies here, and a null note makes both LIKE tests
        // NULL, so nothing is counted.
        final String _sql = "SELECT COUNT(*) FROM Recorder WHERE name LIKE '%' || ? || '%' OR ? LIKE '%' || name || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(2, _sql);
        int _argIndex = 1;
        if (note == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, note);
        }
        _argIndex = 2;
        if (note == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, note);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,false,_cancellationSignal,new FirstIntCallable(this,_statement), $completion);
    }

    @Override
    public Object doesTableHaveRecords(final Continuation<? super Boolean> $completion) {
        // EXISTS gives 0 or 1 and stops at the first matching row, so it does not count the whole
        // table.
        final String _sql = "SELECT EXISTS (SELECT 1 FROM recorder WHERE deletedAt IS NULL AND isSecret = 0 LIMIT 1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.o(0, _sql);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k4_2.f(db,false,_cancellationSignal,new DoesTableHaveRecordsCallable(this,_statement)
        , $completion);
    }

    // No type converters are declared for this DAO, so an empty list is returned.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

}
