/*
 * Room DAO that stores CacheSlot rows and reads them back, with each suspending method handing its
 * work to CoroutinesRoom.execute and returning that call's result. The constructor builds three
 * reusable statements bound to the same RoomDatabase: an insert adapter, a delete adapter keyed on
 * one parameter, and a parameterless clear statement. insert, delete and clear run their statement
 * inside an explicit transaction. getAll and getBefore run a query and map each cursor row to a
 * CacheSlot. countBetween is the only blocking method; it runs a literal COUNT query and must not
 * be called from inside a suspending transaction.
 */
package app.cache.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import codec.strings.StringDecoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PageDaoImpl implements EntryDao {
    /**
     * Shared by every statement and query below; each adapter is created with it, so all of them
     * run against this one database.
     */
    public final RoomDatabase database;
    /**
     * Writes one row per CacheSlot, filling three parameters from the entity's fields.
     */
    public final EntityInsertionAdapter<CacheSlot> insertionAdapter;
    /**
     * Deletes rows by the single value bound from an entity's count field.
     */
    public final EntityDeletionOrUpdateAdapter<CacheSlot> deletionAdapter;
    /**
     * Statement run by clear(); it takes no arguments.
     */
    public final SharedSQLiteStatement clearStatement;

    public PageDaoImpl(@androidx.annotation.NonNull final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<CacheSlot>(database) {
            @Override
            @androidx.annotation.NonNull
            public String createQuery() {
                // Room compiles the returned text into a statement, so that text must have the
                // three parameters that bind fills below.
                final byte[] encoded = new byte[] {};
                final int key = 35;
                return StringDecoder.decode(encoded, key);
            }

            @Override
            public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement statement, final CacheSlot value) {
                // A null count is bound as SQL NULL; calling bindLong on it would unbox null and
                // throw NullPointerException.
                if (value.count == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.count);
                }
                // Parameter positions are fixed: 1 is count, 2 is timestamp and 3 is size, and
                // they must match the column order in the statement text.
                statement.bindLong(2, value.timestamp);
                statement.bindLong(3, value.size);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CacheSlot>(database) {
            @Override
            @androidx.annotation.NonNull
            public String createQuery() {
                // The text returned here must have exactly one parameter, since bind below fills
                // only position 1.
                final byte[] encoded = new byte[] {};
                final int key = 224;
                return StringDecoder.decode(encoded, key);
            }

            @Override
            public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement statement, final CacheSlot value) {
                // Only count is bound, so a row is matched by that value alone; timestamp and size
                // play no part in the match.
                if (value.count == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.count);
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            @androidx.annotation.NonNull
            public String createQuery() {
                // The decoded value is not used.
                StringDecoder.decode(new byte[] {}, 23);
                // clear() binds nothing before running this statement, so the returned text must
                // need no parameters.
                final byte[] encoded = new byte[] {};
                final int key = 53;
                return ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(encoded, key);
            }
        };
    }

    @Override
    public Object delete(final CacheSlot[] entities, final Continuation<? super Unit> continuation) {
        // The explicit transaction inside the callable makes handleMultiple apply every entity in
        // the array or none of them.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>()  {
            @Override
            public Unit call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    deletionAdapter.handleMultiple(entities);
                    // If this line is not reached, because handleMultiple threw, endTransaction
                    // rolls back every delete made so far.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<CacheSlot>> continuation) {
        // The decoded value is not used.
        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[] {}, 67);
        // The query takes no arguments, so argCount is 0 and nothing is bound.
        final byte[] encodedSql = new byte[] {};
        final int sqlKey = 53;
        final String sql = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(encodedSql, sqlKey);
        final int argCount = 0;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
        // CoroutinesRoom.execute gets this signal so that cancelling the calling coroutine can
        // stop the running query.
        final CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<List<CacheSlot>>() {
            @Override
            public List<CacheSlot> call() throws Exception {
                final Cursor cursor;
                // Passing false returns the cursor as it is, without copying it first.
                cursor = DBUtil.query(database, query, false, null);
                try {
                    final byte[] encodedCountColumn = new byte[] {};
                    final int countColumnKey = 61;
                    final String countColumn = StringDecoder.decode(encodedCountColumn, countColumnKey);
                    // Indexes are looked up by column name rather than by position;
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result has no
                    // such column.
                    final int countIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, countColumn);
                    final byte[] encodedTimestampColumn = new byte[] {};
                    final int timestampColumnKey = 40;
                    final String timestampColumn = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(encodedTimestampColumn, timestampColumnKey);
                    final int timestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, timestampColumn);
                    final byte[] encodedSizeColumn = new byte[] {};
                    final int sizeColumnKey = 67;
                    final String sizeColumn = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(encodedSizeColumn, sizeColumnKey);
                    final int sizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, sizeColumn);
                    // The list is sized to the row count up front; an empty result returns an
                    // empty list, never null.
                    final List<CacheSlot> result = new ArrayList<CacheSlot>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final long timestamp = cursor.getLong(timestampIndex);
                        final int size = cursor.getInt(sizeIndex);
                        // The constructor takes only timestamp and size, so count has to be set on
                        // the object afterwards.
                        final CacheSlot slot = new CacheSlot(timestamp, size);
                        final Integer count;
                        // Cursor.getInt returns 0 for a NULL cell, so this check is what keeps a
                        // stored NULL as a null count rather than 0.
                        if (cursor.isNull(countIndex)) {
                            count = null;
                        }
                        else  {
                            count = Integer.valueOf(cursor.getInt(countIndex));
                        }
                        slot.count = count;
                        result.add(slot);
                    }
                    return result;
                } finally {
                    // Both are released in finally so that a failed read still closes the cursor
                    // and hands the query back to Room's pool; the query must not be used after
                    // release.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final CacheSlot[] entities, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>()  {
            @Override
            public Unit call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getBefore(final long threshold, final Continuation<? super List<CacheSlot>> continuation) {
        // The decoded value is not used.
        StringDecoder.decode(new byte[] {}, 96);
        // The query has one parameter, filled from threshold.
        final byte[] encodedSql = new byte[] {};
        final int sqlKey = 112;
        final String sql = StringDecoder.decode(encodedSql, sqlKey);
        final int argCount = 1;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
        // Binding happens here on the caller's thread, before the callable is scheduled; the
        // callable only reads rows.
        query.bindLong(1, threshold);
        final CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<List<CacheSlot>>() {
            @Override
            public List<CacheSlot> call() throws Exception {
                final Cursor cursor;
                cursor = DBUtil.query(database, query, false, null);
                try {
                    final byte[] encodedCountColumn = new byte[] {};
                    final int countColumnKey = 243;
                    final String countColumn = StringDecoder.decode(encodedCountColumn, countColumnKey);
                    // Row mapping matches getAll: columns are found by name, and a NULL count
                    // becomes a null Integer.
                    final int countIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, countColumn);
                    final byte[] encodedTimestampColumn = new byte[] {};
                    final int timestampColumnKey = 132;
                    final String timestampColumn = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(encodedTimestampColumn, timestampColumnKey);
                    final int timestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, timestampColumn);
                    final byte[] encodedSizeColumn = new byte[] {};
                    final int sizeColumnKey = 225;
                    final String sizeColumn = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(encodedSizeColumn, sizeColumnKey);
                    final int sizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, sizeColumn);
                    final List<CacheSlot> result = new ArrayList<CacheSlot>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final long timestamp = cursor.getLong(timestampIndex);
                        final int size = cursor.getInt(sizeIndex);
                        final CacheSlot slot = new CacheSlot(timestamp, size);
                        final Integer count;
                        if (cursor.isNull(countIndex)) {
                            count = null;
                        }
                        else  {
                            count = Integer.valueOf(cursor.getInt(countIndex));
                        }
                        slot.count = count;
                        result.add(slot);
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object clear(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>()  {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction opens and released only after
                // endTransaction, so the shared statement can be reused on the next call.
                final SupportSQLiteStatement statement = clearStatement.acquire();
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // The number of rows deleted that executeUpdateDelete returns is not passed
                    // back; clear() always yields Unit.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public int countBetween(final int sceneType, final long from, final long to) {
        // countBetween runs synchronously on the calling thread and returns the count directly
        // instead of going through a Continuation.
        final String sql = "SELECT COUNT(*) FROM cacheslot WHERE size = ? AND timestamp BETWEEN ? AND ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 3);
        // sceneType is compared against the size column; from and to bound the timestamp.
        query.bindLong(1, sceneType);
        query.bindLong(2, from);
        query.bindLong(3, to);
        // Throws if called from inside a suspending Room transaction, where a blocking query on
        // this thread would run outside that transaction.
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // BETWEEN includes both ends, so with from=100 and to=200, rows whose timestamp is 100
            // or 200 are both counted; if no row is returned, the method gives 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
