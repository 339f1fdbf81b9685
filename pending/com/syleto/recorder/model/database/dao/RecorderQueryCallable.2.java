/*
 * Runs a Room query on the DAO's database and maps the first row of the result into one Recorder,
 * or returns null when the result has no rows. Column positions are looked up by name once, before
 * any row is read. Each column is then read with null checks, UUID parsing, the DAO's type and
 * list converters, and date parsing that tries two formats. The cursor is closed and the statement
 * released in a finally block, so both happen whether mapping succeeds, returns null or throws.
 */
package com.syleto.recorder.model.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.binding.TextBindingAdapter;
import app.coroutine.DbUtil;
import app.sensor.DateParser;

import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class RecorderQueryCallable implements Callable<Recorder> {
    final RecorderDaoImpl dao;
    /**
     * The statement that call() runs and then releases; it is built outside this class and passed
     * in through the constructor.
     */
    final RoomSQLiteQuery val$_statement;

    public RecorderQueryCallable(RecorderDaoImpl dao, RoomSQLiteQuery roomSqlStatement) {
        this.dao = dao;
        this.val$_statement = roomSqlStatement;
    }

    @Override // java.util.concurrent.Callable
    public Recorder call() throws Exception {
        Recorder recorder;
        Cursor query = DbUtil.query(RecorderDaoImpl.getDb(this.dao), this.val$_statement, false);
        try {
            int columnIndex = TextBindingAdapter.getColumnIndex(query, "id");
            int columnIndex2 = TextBindingAdapter.getColumnIndex(query, "name");
            int columnIndex3 = TextBindingAdapter.getColumnIndex(query, "duration");
            int columnIndex4 = TextBindingAdapter.getColumnIndex(query, "folderId");
            int columnIndex5 = TextBindingAdapter.getColumnIndex(query, "type");
            int columnIndex6 = TextBindingAdapter.getColumnIndex(query, "fileName");
            int columnIndex7 = TextBindingAdapter.getColumnIndex(query, "url");
            int columnIndex8 = TextBindingAdapter.getColumnIndex(query, "isFavorite");
            int columnIndex9 = TextBindingAdapter.getColumnIndex(query, "isSecret");
            int columnIndex10 = TextBindingAdapter.getColumnIndex(query, "note");
            int columnIndex11 = TextBindingAdapter.getColumnIndex(query, "isPremium");
            int columnIndex12 = TextBindingAdapter.getColumnIndex(query, "flagPositions");
            int columnIndex13 = TextBindingAdapter.getColumnIndex(query, "createdAt");
            int columnIndex14 = TextBindingAdapter.getColumnIndex(query, "updatedAt");
            int columnIndex15 = TextBindingAdapter.getColumnIndex(query, "deletedAt");
            // Stays null unless moveToFirst finds a row; rows after the first are never read.
            recorder = null;
            if (query.moveToFirst()) {
                // UUID columns are stored as text. A null column gives a null UUID, while a
                // non-null value that is not a valid UUID makes fromString throw
                // IllegalArgumentException out of call().
                UUID fromString = query.isNull(columnIndex) ? null : UUID.fromString(query.getString(columnIndex));
                String string = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                long j = query.getLong(columnIndex3);
                UUID fromString2 = query.isNull(columnIndex4) ? null : UUID.fromString(query.getString(columnIndex4));
                // The type text goes straight from getString to the DAO's helper, with no null
                // check here.
                CallType stringToRecorderType = RecorderDaoImpl.stringToRecorderType(this.dao, query.getString(columnIndex5));
                String string2 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string3 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                // Flags are stored as integers: any nonzero value, for example 1 or 2, maps to
                // true, and 0 maps to false.
                boolean z = query.getInt(columnIndex8) != 0;
                boolean z2 = query.getInt(columnIndex9) != 0;
                String string4 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                boolean z3 = query.getInt(columnIndex11) != 0;
                String string5 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                // The flagPositions text, which may be null, is turned by the DAO's converter into
                // the list handed to Recorder.
                ArrayList<Integer> intArrayList = RecorderDaoImpl.getIntArrayListConverter(this.dao).toIntArrayList(string5);

                // Dates are stored with zone and millis; older rows fall back to the plain format.
                String string6 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                Date createdAt;
                if (string6 != null) {
                    try {
                        // If parsing with the first format throws, the second format is tried. An
                        // exception from that second parse leaves call() after the finally block
                        // runs.
                        createdAt = DateParser.parseDate(string6, "yyyy-MM-dd HH:mm:ss.SSS Z");
                    } catch (Exception unused) {
                        createdAt = DateParser.parseDate(string6, "yyyy-MM-dd HH:mm:ss");
                    }
                } else {
                    createdAt = null;
                }

                String string7 = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                Date updatedAt;
                try {
                    // Here the null check sits inside the try, but a null string7 yields null
                    // without throwing. So the fallback only runs for a non-null value that failed
                    // the first format, as for createdAt.
                    updatedAt = string7 != null ? DateParser.parseDate(string7, "yyyy-MM-dd HH:mm:ss.SSS Z") : null;
                } catch (Exception unused2) {
                    updatedAt = DateParser.parseDate(string7, "yyyy-MM-dd HH:mm:ss");
                }

                String string8 = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                Date deletedAt = null;
                if (string8 != null) {
                    try {
                        deletedAt = DateParser.parseDate(string8, "yyyy-MM-dd HH:mm:ss.SSS Z");
                    } catch (Exception unused3) {
                        deletedAt = DateParser.parseDate(string8, "yyyy-MM-dd HH:mm:ss");
                    }
                }

                // Arguments are passed in the order the columns were looked up above, from id
                // through deletedAt.
                recorder = new Recorder(fromString, string, j, fromString2, stringToRecorderType, string2, string3, z, z2, string4, z3, intArrayList, createdAt, updatedAt, deletedAt);
            }
            return recorder;
        } finally {
            // Closing the cursor and then releasing the statement happens on every exit path,
            // including exceptions thrown while parsing.
            query.close();
            this.val$_statement.release();
        }
    }
}
