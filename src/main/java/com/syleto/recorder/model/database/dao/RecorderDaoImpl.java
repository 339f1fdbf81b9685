/*
 * Implements the recorder data-access interface on a Room database. Each call becomes either an
 * SQL query with bound arguments or a write handed to an adapter or a shared statement, and all of
 * them run as suspending calls through CoroutinesRoom or withTransaction. List filters become IN
 * clauses with one placeholder per element, and CallType values travel as their upper-case names.
 * The folder-relation loader fills an ArrayMap keyed by folder id, in one IN query or in batches.
 * Helper classes reach this DAO's private state only through the static accessors, each taking the
 * DAO instance first. Most reads skip rows with deletedAt set or isSecret on, while getSecrets,
 * getTrash, getRecorderById, countSimilarNames and both backup queries select on other terms.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import com.syleto.recorder.model.database.entity.Folder;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;
import app.converter.IntListConverter;
import app.core.Helpers;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabaseKt;
import relation.FolderCount;
import relation.RecorderWithFolder;
import app.sensor.DateParser;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Unchecked and deprecation warnings are silenced for the whole class; the raw List and
 * Continuation in the backup accessor are one source of unchecked use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecorderDaoImpl implements RecorderDao {
  // The one database behind every query, adapter and statement here; helper classes get it through
  // getDb.
  private final RoomDatabase __db;

  // Recorder insertion adapter built from RecorderInsertionAdapter; callables reach it through
  // getInsertionAdapterOfRecorder.
  private final EntityInsertionAdapter<Recorder> __insertionAdapterOfRecorder;

  // A second Recorder insertion adapter built from a different class and exposed separately
  // through getInsertionAdapterOfRecorder1, so a caller picks which insert behaviour it uses.
  private final EntityInsertionAdapter<Recorder> __insertionAdapterOfRecorder_1;

  // Deletion adapter for Recorder entities, reached through getDeletionAdapterOfRecorder.
  private final EntityDeletionOrUpdateAdapter<Recorder> __deletionAdapterOfRecorder;

  // Update adapter for Recorder entities, reached through getUpdateAdapterOfRecorder.
  private final EntityDeletionOrUpdateAdapter<Recorder> __updateAdapterOfRecorder;

  // A SharedSQLiteStatement compiles its SQL once and hands the same statement to each user, so
  // this one is reused across calls, not rebuilt.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUrlRecorder;

  // Reused statement for the premium update, reached through getUpdateRecordsToPremiumStatement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecordsToPremium;

  // Reused statement for deleting the latest recorder, reached through getDeleteLatestStatement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLatestRecorder;

  // One IntListConverter per DAO, exposed to helper classes through getIntArrayListConverter.
  private final IntListConverter __intArrayListConverter = new IntListConverter();

  // Builds every adapter and shared statement once, handing each this DAO and the database, so
  // later calls reuse them.
  public RecorderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecorder = new RecorderInsertionAdapter(this, __db);
    this.__insertionAdapterOfRecorder_1 = new RecorderInsertAdapter(this, __db);
    this.__deletionAdapterOfRecorder = new RecorderDeleteAdapter(this, __db);
    this.__updateAdapterOfRecorder = new RecorderUpdateAdapter(this, __db);
    this.__preparedStmtOfUpdateUrlRecorder = new RecorderUrlUpdateQuery(this, __db);
    this.__preparedStmtOfUpdateRecordsToPremium = new SetAllRecordersPremiumQuery(this, __db);
    this.__preparedStmtOfDeleteLatestRecorder = new DeleteLatestRecorderQuery(this, __db);
  }

  // Maps a CallType to the exact text stored in the type column; for example, INCOMING becomes
  // "INCOMING". The names must match __RecorderType_stringToEnum so values round-trip. A null
  // argument throws NullPointerException from the enum switch.
  private String __RecorderType_enumToString(CallType _value) {
    switch (_value) {
      case VOICE:
        return "VOICE";
      case OUTGOING:
        return "OUTGOING";
      case INCOMING:
        return "INCOMING";
      default:
        // Reached only by a CallType constant not listed above.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of the mapping above, and case-sensitive: "voice" or any other unlisted text throws
  // IllegalArgumentException, and null throws NullPointerException from the String switch.
  private CallType __RecorderType_stringToEnum(String _value) {
    switch (_value) {
      case "VOICE": {
        return CallType.VOICE;
      }
      case "OUTGOING": {
        return CallType.OUTGOING;
      }
      case "INCOMING": {
        return CallType.INCOMING;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Fills a map of folder id to Folder in place. The keys are the ids to look up, and each key
  // whose row is found gets a Folder built from that row as its value. Keys with no matching row
  // keep whatever value they already had.
  private void __fetchRelationshipFolderAscomSyletoRecorderModelDatabaseEntityFolder(final ArrayMap<String, Folder> _map) {
    final Set<String> _mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so it returns without querying.
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: fetch the map in chunks
    if(_map.size() > 999) {
      // recursiveFetchArrayMap splits the keys into smaller maps and calls
      // lambdaFetchRelationshipFolder on each, so every statement stays within SQLite's
      // bind-argument limit. The results are copied back into this map. The false argument marks
      // each value as a single Folder rather than a collection.
      androidx.room.util.RelationUtil.recursiveFetchArrayMap(_map, false, this::lambdaFetchRelationshipFolder);
      return;
    }
    // The column order in this SELECT fixes the cursor indices 0 to 7 used below, so adding or
    // reordering a column means changing both.
    StringBuilder _stringBuilder = Helpers.startBuilder("SELECT `id`,`name`,`coverImage`,`url`,`rawColor`,`createdAt`,`updatedAt`,`deletedAt` FROM `Folder` WHERE `id` IN (");
    final int _inputSize = _mapKeySet.size();
    // For three keys this appends "?,?,?", and _argCount below is 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind slots start at 1, so the n-th key goes to slot n.
    int _argIndex = 1;
    for (String _item : _mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The false flag skips Room's cursor copy, so the cursor reads rows directly and must be
    // closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Looks up "id" by name; -1 means the result has no such column, and the map is left
      // untouched.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfCoverImage = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfRawColor = 4;
      final int _cursorIndexOfCreatedAt = 5;
      final int _cursorIndexOfUpdatedAt = 6;
      final int _cursorIndexOfDeletedAt = 7;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows with a null id or an id nobody asked for are skipped, so only requested keys get
        // overwritten.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final java.util.UUID _tmpId_1;
          // UUID.fromString throws IllegalArgumentException for text not in UUID form, and that
          // exception leaves this method.
          _tmpId_1 = _tmpId == null ? null : java.util.UUID.fromString(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCoverImage;
          if (_cursor.isNull(_cursorIndexOfCoverImage)) {
            _tmpCoverImage = null;
          } else {
            _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpRawColor;
          if (_cursor.isNull(_cursorIndexOfRawColor)) {
            _tmpRawColor = null;
          } else {
            _tmpRawColor = _cursor.getString(_cursorIndexOfRawColor);
          }
          Date _tmpCreatedAt;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          // The first pattern expects milliseconds and a zone offset. If parsing throws, the same
          // text is parsed again with the seconds-only pattern. A null column never reaches the
          // fallback, because the ternary yields null without calling parse.
          try {
            _tmpCreatedAt = _tmp != null ? DateParser.parse(_tmp, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
          } catch(Exception ignore) {
            _tmpCreatedAt = DateParser.parse(_tmp, "yyyy-MM-dd HH:mm:ss");
          }
          Date _tmpUpdatedAt;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          try {
            // Same two-pattern rule as createdAt, applied to updatedAt.
            _tmpUpdatedAt = _tmp_1 != null ? DateParser.parse(_tmp_1, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
          } catch(Exception ignore) {
            _tmpUpdatedAt = DateParser.parse(_tmp_1, "yyyy-MM-dd HH:mm:ss");
          }
          Date _tmpDeletedAt;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfDeletedAt);
          }
          try {
            // Same two-pattern rule, applied to deletedAt; null here means the folder is not
            // soft-deleted.
            _tmpDeletedAt = _tmp_2 != null ? DateParser.parse(_tmp_2, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
          } catch(Exception ignore) {
            _tmpDeletedAt = DateParser.parse(_tmp_2, "yyyy-MM-dd HH:mm:ss");
          }
          final Folder _item_1;
          // Arguments follow the Folder constructor's parameter order. Several are Strings, so
          // swapping two of them would still compile.
          _item_1 = new com.syleto.recorder.model.database.entity.Folder(_tmpId_1,_tmpName,_tmpCoverImage,_tmpUrl,_tmpRawColor,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          // put replaces the value for an existing key, so the caller's map ends up holding the
          // loaded Folder.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closing in finally releases the cursor even when a UUID or date parse throws.
      _cursor.close();
    }
  }

  // Accessors used by the adapter, statement and callable classes of this DAO.
  public static Object runDefaultSaveBackups(RecorderDaoImpl dao, List recorders, boolean override,
      Continuation continuation) {
    // Lets helper code run the backup save for a given DAO. This method opens no transaction of
    // its own; saveBackups is the path that adds one.
    return dao.lambdaSaveBackups(recorders, override, continuation);
  }

  public static RoomDatabase getDb(RecorderDaoImpl dao) {
    // Exposes the private database so helper classes can run queries and transactions on it.
    return dao.__db;
  }

  public static EntityInsertionAdapter<Recorder> getInsertionAdapterOfRecorder(RecorderDaoImpl dao) {
    return dao.__insertionAdapterOfRecorder;
  }

  public static EntityInsertionAdapter<Recorder> getInsertionAdapterOfRecorder1(RecorderDaoImpl dao) {
    return dao.__insertionAdapterOfRecorder_1;
  }

  public static EntityDeletionOrUpdateAdapter<Recorder> getDeletionAdapterOfRecorder(RecorderDaoImpl dao) {
    return dao.__deletionAdapterOfRecorder;
  }

  public static EntityDeletionOrUpdateAdapter<Recorder> getUpdateAdapterOfRecorder(RecorderDaoImpl dao) {
    return dao.__updateAdapterOfRecorder;
  }

  public static SharedSQLiteStatement getUpdateUrlStatement(RecorderDaoImpl dao) {
    return dao.__preparedStmtOfUpdateUrlRecorder;
  }

  public static SharedSQLiteStatement getUpdateRecordsToPremiumStatement(RecorderDaoImpl dao) {
    return dao.__preparedStmtOfUpdateRecordsToPremium;
  }

  public static SharedSQLiteStatement getDeleteLatestStatement(RecorderDaoImpl dao) {
    return dao.__preparedStmtOfDeleteLatestRecorder;
  }

  public static IntListConverter getIntArrayListConverter(RecorderDaoImpl dao) {
    return dao.__intArrayListConverter;
  }

  public static String convertRecorderTypeToString(RecorderDaoImpl dao, CallType type) {
    // Gives helper classes the same enum-to-text mapping used when binding type arguments, so
    // reads and writes agree.
    return dao.__RecorderType_enumToString(type);
  }

  public static CallType convertStringToRecorderType(RecorderDaoImpl dao, String value) {
    // Used when reading the type column back; throws on text outside the three known names.
    return dao.__RecorderType_stringToEnum(value);
  }

  public static void loadFolderRelationship(RecorderDaoImpl dao, ArrayMap<String, Folder> map) {
    // Entry point for helper classes that build RecorderWithFolder results: they collect folder
    // ids as map keys, call this, and read the filled values.
    dao.__fetchRelationshipFolderAscomSyletoRecorderModelDatabaseEntityFolder(map);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports an empty list of required type converters.
    return Collections.emptyList();
  }

  private  Object lambdaSaveBackups( List recorders, boolean override,  Continuation continuation) {
    // Passes this DAO, the list, the override flag and the continuation to the RecorderBackupSaver
    // singleton.
    return RecorderBackupSaver.INSTANCE.saveBackups(this, recorders, override, continuation);
  }

  // Wraps the folder loader as a function returning Unit, the shape recursiveFetchArrayMap calls
  // for each batch.
  private  Unit lambdaFetchRelationshipFolder( ArrayMap<String, Folder> map) {
    __fetchRelationshipFolderAscomSyletoRecorderModelDatabaseEntityFolder(map);
    return Unit.INSTANCE;
  }

  @Override
  public  Object countFolders( final List<UUID> uuids,
      Continuation<? super List<FolderCount>>  continuation) {
    // Counts live, non-secret recordings per folder. For ids A and B, where A has 4 such rows and
    // B has none, the result holds one row (A, 4), because group by makes no row for a folder
    // without matches.
    final StringBuilder _stringBuilder = Helpers.startBuilder("select folderId, count(id) as count from Recorder where folderId in (");
    // A null list throws NullPointerException here. An empty list yields "IN ()", which SQLite
    // treats as matching nothing.
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and deletedAt is null and isSecret = 0 group by folderId");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (java.util.UUID _item : uuids) {
      final String _tmp;
      // UUIDs are bound in their text form, so matches need folderId stored as the same string.
      _tmp = _item == null ? null : _item.toString();
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled, which
    // stops the running query. false means no transaction is opened for this single read.
    CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new IdCountCallable(this,_stmt), continuation);
  }

  @Override
  public  Object countRecorders(  Continuation<? super Integer>  continuation) {
    // SQLite table names are case-insensitive, so lowercase recorder is the same Recorder table.
    final String _sql = "SELECT COUNT(*) FROM recorder WHERE deletedAt is null and isSecret = 0";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final  CancellationSignal _cancellationSignal = new CancellationSignal();
    // Returns the live, non-secret row count.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ScalarIntegerCallable(this,_stmt), continuation);
  }

  @Override
  public  Object countSimilarNames( final String name,  Continuation<? super Integer>  continuation) {
    // Both placeholders get the same name, so a row matches when its name contains the argument or
    // the argument contains its name. For "Meeting 2", names "Meeting" and "Meeting 22" both
    // count. LIKE ignores ASCII case here, and deleted and secret rows are counted too. With a
    // null name both tests are NULL, so the count is 0.
    final String _sql = "SELECT COUNT(*) FROM Recorder WHERE name LIKE '%' || ? || '%' OR ? LIKE '%' || name || '%'";
    final int _argCount = 2;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    final  CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new FirstIntQueryCallable(this,_stmt), continuation);
  }

  @Override
  public  Object create( final Recorder recorder,  Continuation<? super Long>  continuation) {
    // true runs the callable inside a transaction; the Long result comes from the callable.
    return CoroutinesRoom.execute(__db, true, new InsertRecorderAndReturnIdCallable(this,recorder), continuation);
  }

  @Override
  public  Object deleteLatestRecorder(  Continuation<? super Unit>  continuation) {
    // Runs in a transaction. The callable gets only the DAO, so any statement it uses comes
    // through the static accessors.
    return CoroutinesRoom.execute(__db, true, new DeleteLatestRecorderCallable(this), continuation);
  }

  @Override
  public  Object deleteRecorder( final Recorder recorder,  Continuation<? super Unit>  continuation) {
    // The recorder is handed to SaveRecorderCallable inside a transaction; what is written is
    // decided there.
    return CoroutinesRoom.execute(__db, true, new SaveRecorderCallable(this,recorder), continuation);
  }

  @Override
  public  Object doesTableHaveRecords(  Continuation<? super Boolean>  continuation) {
    // EXISTS with LIMIT 1 lets SQLite stop at the first live, non-secret row; the result is 1 or
    // 0.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM recorder WHERE deletedAt IS NULL AND isSecret = 0 LIMIT 1)";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final  CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new RecorderExistsCallable(this,_stmt), continuation);
  }

  @Override
  public  Object getAllBackups( final int limit,  final int offset,
       Continuation<? super List<Recorder>>  continuation) {
    // Paging with limit 50 and offset 100 returns at most the 101st to 150th rows. There is no
    // filter, so deleted and secret rows are included. With no ORDER BY, the order is whatever
    // SQLite returns.
    final String _sql = "select * from Recorder limit ? offset ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The int is widened to long; in SQLite a negative LIMIT means no upper bound.
    _stmt.bindLong(_argIndex, limit);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, offset);
    final  CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new RecorderListQueryCallable(this,_stmt), continuation);
  }

  @Override
  public  Object getAllBackupsFromUpdatedAt( final String updatedAt, final int limit,
      final int offset,  Continuation<? super List<Recorder>>  continuation) {
    // Rows are kept when updatedAt is greater than the argument under SQLite's comparison rules.
    // With text on both sides this is a string comparison, so the argument must use the stored
    // format.
    final String _sql = "select * from Recorder where updatedAt > ? limit ? offset ?";
    final int _argCount = 3;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (updatedAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updatedAt);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, limit);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, offset);
    final  CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new RecorderListQueryCallable2(this,_stmt), continuation);
  }

  @Override
  public  Object getFavourites( final List<? extends CallType> types,
       Continuation<? super List<RecorderWithFolder>>  continuation) {
    final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT * FROM Recorder WHERE type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only favourites are kept, newest createdAt first.
    _stringBuilder.append(") AND deletedAt IS NULL AND isFavorite = 1 AND isSecret = 0 ORDER BY createdAt DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (CallType _item : types) {
      // Each type is bound as its name. For [VOICE, INCOMING], "VOICE" fills slot 1 and "INCOMING"
      // fills slot 2.
      final String _tmp = __RecorderType_enumToString(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    CancellationSignal _cancellationSignal = new CancellationSignal();
    // true runs the read in a transaction, so the recorder rows and any rows the callable loads
    // with them come from one database state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new RecorderFolderListCallable2(this,_stmt), continuation);
  }

  @Override
  public  Object getRecentRecorders( final List<? extends CallType> types,
       Continuation<? super List<RecorderWithFolder>>  continuation) {
    final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT * FROM Recorder WHERE type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only premium rows count here, and at most 5 come back: newest createdAt first, with
    // updatedAt breaking ties.
    _stringBuilder.append(") AND deletedAt IS NULL AND isSecret = 0 AND isPremium = 1 ORDER BY createdAt DESC, updatedAt DESC limit 5");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (CallType _item : types) {
      final String _tmp = __RecorderType_enumToString(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new GetRecorderListAltCallable(this,_stmt), continuation);
  }

  @Override
  public  Object getRecorderById( final java.util.UUID id,
       Continuation<? super RecorderWithFolder>  continuation) {
    // No deletedAt or isSecret filter, so trashed and secret recordings are found too; LIMIT 1
    // returns at most one row.
    final String _sql = "SELECT * FROM Recorder WHERE id = ? LIMIT 1 ";
    final int _argCount = 1;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final String _tmp;
    _tmp = id == null ? null : id.toString();
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    final  CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new RecorderWithFolderQueryCallable(this,_stmt), continuation);
  }

  @Override
  public  Object getRecorderByName( final String name,
      Continuation<? super Recorder>  continuation) {
    // = compares exactly, with case mattering under SQLite's default collation. Without ORDER BY,
    // which row wins among duplicates is not fixed.
    final String _sql = "SELECT * FROM Recorder WHERE name = ? AND deletedAt IS NULL AND isSecret = 0 LIMIT 1 ";
    final int _argCount = 1;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    final  CancellationSignal _cancellationSignal = new CancellationSignal();
    // Unlike the RecorderWithFolder reads, this one runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new RecorderQueryCallable(this,_stmt), continuation);
  }

  @Override
  public  Object getRecorders( final List<? extends CallType> types,
       Continuation<? super List<RecorderWithFolder>>  continuation) {
    final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT * FROM Recorder WHERE type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Newest createdAt first, with updatedAt breaking ties.
    _stringBuilder.append(") AND deletedAt IS NULL AND isSecret = 0 ORDER BY createdAt DESC, updatedAt DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (CallType _item : types) {
      final String _tmp = __RecorderType_enumToString(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new GetRecorderListCallable(this,_stmt), continuation);
  }

  @Override
  public  Object getRecordersByFolderId( final List<? extends CallType> types, final java.util.UUID folderId,
       Continuation<? super List<RecorderWithFolder>>  continuation) {
    final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT * FROM Recorder WHERE type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The folderId placeholder comes after the type list, so its slot follows all the type slots.
    _stringBuilder.append(") AND deletedAt IS NULL AND isSecret = 0 AND folderId = ? ORDER BY createdAt DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (CallType _item : types) {
      final String _tmp = __RecorderType_enumToString(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    // With two types, the type slots are 1 and 2 and folderId goes to slot 3. A null folderId
    // binds NULL, and folderId = NULL matches no row.
    _argIndex = 1 + _inputSize;
    final String _tmp_1;
    _tmp_1 = folderId == null ? null : folderId.toString();
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    final  CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new RecorderWithFolderListCallable4(this,_stmt), continuation);
  }

  @Override
  public  Object getRecordersByName( final String query, final List<? extends CallType> types,
       Continuation<? super List<RecorderWithFolder>>  continuation) {
    // Here the name placeholder precedes the IN list, so binding order is the name first, then the
    // types.
    final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT * FROM Recorder WHERE name = ? AND type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND deletedAt IS NULL AND isSecret = 0 ORDER BY createdAt DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    // Types start at slot 2. For types [OUTGOING], the name goes to slot 1 and "OUTGOING" to slot
    // 2.
    _argIndex = 2;
    for (CallType _item : types) {
      final String _tmp = __RecorderType_enumToString(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    final  CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new RecorderWithFolderCallable4(this,_stmt), continuation);
  }

  @Override
  public  Object getRecordersSortedByFolder( final List<? extends CallType> types,
       Continuation<? super List<RecorderWithFolder>>  continuation) {
    // The INNER JOIN drops recordings with no matching folder and those whose folder is
    // soft-deleted, and only Recorder columns are selected. isSecret and type are not Folder
    // columns, so they refer to Recorder.
    final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT Recorder.* FROM Recorder INNER JOIN Folder ON Recorder.folderId = Folder.id WHERE Recorder.deletedAt IS NULL AND isSecret = 0 AND Folder.deletedAt IS NULL AND type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Rows are grouped visually by folder name, A to Z.
    _stringBuilder.append(") ORDER BY folder.name ASC, updatedAt DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (CallType _item : types) {
      final String _tmp = __RecorderType_enumToString(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new RecorderListCallable2(this,_stmt), continuation);
  }

  @Override
  public  Object getRecordersSortedByName( final List<? extends CallType> types,
       Continuation<? super List<RecorderWithFolder>>  continuation) {
    final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT * FROM Recorder WHERE type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Sorted by name A to Z, with the most recently updated first among equal names.
    _stringBuilder.append(") AND deletedAt IS NULL AND isSecret = 0 ORDER BY name ASC, updatedAt DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (CallType _item : types) {
      final String _tmp = __RecorderType_enumToString(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new RecorderWithFolderListCallable5(this,_stmt), continuation);
  }

  @Override
  public  Object getSecrets(  Continuation<? super List<RecorderWithFolder>>  continuation) {
    // The only query here that selects isSecret = 1; deleted secrets are still left out.
    final String _sql = "SELECT * FROM Recorder WHERE deletedAt IS NULL AND isSecret = 1 ORDER BY createdAt DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final  CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new RecorderWithFolderCopyCallable(this,_stmt), continuation);
  }

  @Override
  public  Object getTrash(  Continuation<? super List<RecorderWithFolder>>  continuation) {
    // Every row with deletedAt set, secret or not, newest created first.
    final String _sql = "SELECT * FROM Recorder WHERE deletedAt IS NOT NULL ORDER BY createdAt DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final  CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new FolderRecordersCallable(this,_stmt), continuation);
  }

  @Override
  public  Object saveBackups( final List<Recorder> recorders, final boolean override,
       Continuation<? super Unit>  continuation) {
    // withTransaction runs the whole save in one transaction: if the saver throws, every write it
    // made is rolled back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> lambdaSaveBackups(recorders, override, __cont), continuation);
  }

  @Override
  public  Object saveRecorder( final Recorder recorder,  Continuation<? super Unit>  continuation) {
    // Runs InsertRecorderCallable in a transaction. Unlike create, no id comes back, only Unit.
    return CoroutinesRoom.execute(__db, true, new InsertRecorderCallable(this,recorder), continuation);
  }

  @Override
  public  Object searchRecorders( final String query, final List<? extends CallType> types,
       Continuation<? super List<RecorderWithFolder>>  continuation) {
    // Case-insensitive substring match on name; "call" matches both "Call 1" and "Recall". % and _
    // typed in the query act as LIKE wildcards. Results run oldest createdAt first, unlike the
    // other lists.
    final StringBuilder _stringBuilder = Helpers.startBuilder("SELECT * FROM Recorder WHERE name LIKE '%' || ? || '%' COLLATE NOCASE AND type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND deletedAt IS NULL AND isSecret = 0 ORDER BY createdAt ASC, updatedAt DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 2;
    for (CallType _item : types) {
      final String _tmp = __RecorderType_enumToString(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new RecorderWithFolderAltCallable(this,_stmt), continuation);
  }

  @Override
  public  Object update( final Recorder recorder,
       Continuation<? super Integer>  continuation) {
    // Runs the update callable in a transaction; the Integer result comes from the callable.
    return CoroutinesRoom.execute(__db, true, new RecorderUpdateCallable(this,recorder), continuation);
  }

  @Override
  public  Object updateRecordsToPremium(  Continuation<? super Unit>  continuation) {
    // Runs in a transaction; the callable receives only the DAO.
    return CoroutinesRoom.execute(__db, true, new ExecuteStatementCallable(this), continuation);
  }

  @Override
  public  Object updateUrlRecorder( final String url, final String filePath,
       Continuation<? super Unit>  continuation) {
    // url and filePath are passed to the callable, which binds them to the update statement.
    return CoroutinesRoom.execute(__db, true, new RecorderUrlUpdateCallable(this,url,filePath), continuation);
  }
}
