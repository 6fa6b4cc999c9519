/*
 * Maps RecycledFile rows to and from a Room database. insert and deleteById each write inside
 * their own transaction, and getAll reads once on the calling thread. observeByKey and observeAll
 * wrap a query in LiveData built by the database's invalidation tracker. The insertion adapter and
 * the delete statement are built once in the constructor and reused by later calls. Each read
 * method turns cursor rows into RecycledFile objects with the same five-column mapping, keeping
 * null where a nullable column is NULL.
 */
package app.db.page;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.gallery.data.RecycledFile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every method works through the RoomDatabase passed to the constructor, so one instance belongs
 * to one database.
 */
public final class PageDaoImpl implements PageDao {
    /**
     * Used for transactions, queries and the invalidation tracker, and read by the anonymous
     * callables through the enclosing instance.
     */
    public final RoomDatabase __db;
    /**
     * Holds one compiled insert statement that every insert call reuses instead of compiling the
     * SQL again.
     */
    public final EntityInsertionAdapter<RecycledFile> __insertionAdapterOfRecycledFile;
    /**
     * One compiled statement shared by all deleteById calls; each acquire must be matched by a
     * release, or the adapter cannot hand the statement out again.
     */
    public final SharedSQLiteStatement __deleteAdapter;

    public PageDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfRecycledFile = new EntityInsertionAdapter<RecycledFile>(database) {
            @Override
            public String createQuery() {
                // The SQL text comes from a helper call, and its placeholders must line up with
                // the five bind indexes used in bind below.
                return ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 109);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecycledFile value) {
                // id is a primitive long, so slot 1 is always bound; slots 2 to 5 come from
                // reference fields and get NULL when unset, so a file whose daysInRecycle is null
                // stores NULL in slot 5 rather than 0.
                statement.bindLong(1, value.id);
                if (value.path == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.path);
                }
                if (value.modifiedTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.modifiedTime);
                }
                if (value.fileName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.fileName);
                }
                if (value.daysInRecycle == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.daysInRecycle);
                }
            }
        };
        new AtomicBoolean(false);
        // deleteById binds only index 1, so the statement text returned here must take exactly one
        // argument.
        this.__deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 164);
                return o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 235);
            }
        };
    }

    @Override
    public long insert(RecycledFile page) {
        // Room rejects this blocking call when it is made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // Wrapping the single insert in a transaction means it is committed only once
        // setTransactionSuccessful has run.
        this.__db.beginTransaction();
        long _result;
        try {
            // the adapter binds the row and hands its shared statement back
            _result = this.__insertionAdapterOfRecycledFile.insertAndReturnId(page);
            // Skipped when the insert throws, so endTransaction then rolls the write back and the
            // exception reaches the caller.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        // The value is the row id from insertAndReturnId.
        return _result;
    }

    @Override
    public void deleteById(long id) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block, so
        // it goes back even when the update throws.
        SupportSQLiteStatement _stmt = this.__deleteAdapter.acquire();
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            // The affected-row count is discarded, so an id with no matching row changes nothing
            // and gives the caller no sign of it.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // hand the shared statement back to the adapter
            this.__deleteAdapter.release(_stmt);
        }
    }

    @Override
    public LiveData<List<RecycledFile>> observeByKey(String key) {
        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 47);
        final String _sql = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 2);
        // A pooled query with one argument slot; the key fills it at index 1 just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, key);
        // The callable computes each value the LiveData emits. Passing false runs each query
        // without a wrapping transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<RecycledFile>>() {
            @Override
            public List<RecycledFile> call() throws Exception {
                // Each evaluation opens a fresh cursor over the same bound statement, so the key
                // bound at creation applies to every run.
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run, and
                    // getColumnIndexOrThrow throws if the result lacks a column, so the query text
                    // and these names must stay in step.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 226));
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 38));
                    int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 41));
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 147));
                    int _cursorIndexOfDaysInRecycle = CursorUtil.getColumnIndexOrThrow(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 146));
                    // Presized to the row count; a query with no rows yields an empty list rather
                    // than null.
                    final List<RecycledFile> _result = new ArrayList<RecycledFile>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RecycledFile _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final Long _tmpModifiedTime;
                        // Without this check, getLong returns 0 for a NULL value, so a missing
                        // modifiedTime would read back as 0 instead of null.
                        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                            _tmpModifiedTime = null;
                        } else {
                            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
                        }
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final Long _tmpDaysInRecycle;
                        // The same NULL handling keeps an unset daysInRecycle as null rather than
                        // 0.
                        if (_cursor.isNull(_cursorIndexOfDaysInRecycle)) {
                            _tmpDaysInRecycle = null;
                        } else {
                            _tmpDaysInRecycle = _cursor.getLong(_cursorIndexOfDaysInRecycle);
                        }
                        // The constructor takes the values in the same order as the columns bound
                        // in the insert adapter.
                        _item = new RecycledFile(_tmpId,_tmpPath,_tmpModifiedTime,_tmpFileName,_tmpDaysInRecycle);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays open because later
                    // evaluations reuse it.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement is released only when the callable is finalized, since
                // every evaluation before that needs the bound query.
                _statement.release();
            }
        });
    }

    @Override
    public List<RecycledFile> getAll() {
        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 237);
        final String _sql = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 231);
        // The query takes no arguments, so the statement is acquired with zero slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This is a blocking read on the calling thread, so Room refuses it inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The same by-name column lookup as the observers; a renamed column makes this throw
            // before any rows are read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 249));
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 11));
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 98));
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 129));
            final int _cursorIndexOfDaysInRecycle = CursorUtil.getColumnIndexOrThrow(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 237));
            // An empty table gives an empty list, not null.
            final List<RecycledFile> _result = new ArrayList<RecycledFile>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecycledFile _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final Long _tmpModifiedTime;
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                    _tmpModifiedTime = null;
                } else {
                    _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
                }
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final Long _tmpDaysInRecycle;
                // A NULL daysInRecycle stays null here, matching the observer mapping.
                if (_cursor.isNull(_cursorIndexOfDaysInRecycle)) {
                    _tmpDaysInRecycle = null;
                } else {
                    _tmpDaysInRecycle = _cursor.getLong(_cursorIndexOfDaysInRecycle);
                }
                _item = new RecycledFile(_tmpId,_tmpPath,_tmpModifiedTime,_tmpFileName,_tmpDaysInRecycle);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the statement are both closed in the finally block, so an exception
            // while reading rows still returns them.
            _cursor.close();
            // Released at once because this read runs only once, unlike the LiveData methods,
            // which keep the statement for later runs.
            _statement.release();
        }
    }

    @Override
    public LiveData<List<RecycledFile>> observeAll() {
        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 134);
        final String _sql = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 207);
        // A zero-argument query, shared by every evaluation of the returned LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<RecycledFile>>() {
            @Override
            public List<RecycledFile> call() throws Exception {
                // As in observeByKey, each evaluation opens a new cursor and rebuilds the whole
                // list, so emitted lists are never updated in place.
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // These names are resolved on every run; if a column is missing, the
                    // evaluation throws instead of emitting a list.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 231));
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 52));
                    int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 246));
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 116));
                    int _cursorIndexOfDaysInRecycle = CursorUtil.getColumnIndexOrThrow(_cursor, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 172));
                    List<RecycledFile> _result = new ArrayList<RecycledFile>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        RecycledFile _item;
                        long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        Long _tmpModifiedTime;
                        // Keeps a NULL modifiedTime as null instead of the 0 that getLong would
                        // give.
                        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                            _tmpModifiedTime = null;
                        } else {
                            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
                        }
                        String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        Long _tmpDaysInRecycle;
                        if (_cursor.isNull(_cursorIndexOfDaysInRecycle)) {
                            _tmpDaysInRecycle = null;
                        } else {
                            _tmpDaysInRecycle = _cursor.getLong(_cursorIndexOfDaysInRecycle);
                        }
                        _item = new RecycledFile(_tmpId,_tmpPath,_tmpModifiedTime,_tmpFileName,_tmpDaysInRecycle);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The statement is left open for the next evaluation and released only in
                    // finalize below.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled statement once the callable is collected, ending its reuse by
                // this LiveData.
                _statement.release();
            }
        });
    }
}
