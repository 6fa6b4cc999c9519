package app.db.page;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.gallery.data.RecycledFile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import ooOoOo00.o0o00OO0.o0o00OO0_2;
import ooOoOo00.o0o00OO0.oO0O0OO0_2;
import ooOoOo00.o0o00OO0.ooOoOo00_2;
import ooOoOo00.ooO000oo.oooO0oO.oo0OO0o0;

public final class PageDaoImpl implements PageDao {
    public final RoomDatabase __db;
    public final ooOoOo00_2<RecycledFile> __insertionAdapterOfRecycledFile;
    public final o0o00OO0_2 __deleteAdapter;

    public PageDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfRecycledFile = new ooOoOo00_2<RecycledFile>(database) {
            @Override
            public String o00o0O0() {
                return ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 109);
            }

            @Override
            public void o0OOOoOo(oo0OO0o0 statement, RecycledFile value) {
                statement.ooO000oo(1, value.id);
                if (value.path == null) {
                    statement.oOO0oo0O(2);
                } else {
                    statement.oo0O00o0(2, value.path);
                }
                if (value.modifiedTime == null) {
                    statement.oOO0oo0O(3);
                } else {
                    statement.ooO000oo(3, value.modifiedTime);
                }
                if (value.fileName == null) {
                    statement.oOO0oo0O(4);
                } else {
                    statement.oo0O00o0(4, value.fileName);
                }
                if (value.daysInRecycle == null) {
                    statement.oOO0oo0O(5);
                } else {
                    statement.ooO000oo(5, value.daysInRecycle);
                }
            }
        };
        new AtomicBoolean(false);
        this.__deleteAdapter = new o0o00OO0_2(database) {
            @Override
            public String o00o0O0() {
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 164);
                return o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 235);
            }
        };
    }

    @Override
    public long insert(RecycledFile page) {
        this.__db.oOOOo0O();
        this.__db.oooO0oO();
        this.__db.o0o0O();
        long _result;
        try {
            oo0OO0o0 _stmt = this.__insertionAdapterOfRecycledFile.oooO0oO();
            try {
                this.__insertionAdapterOfRecycledFile.o0OOOoOo(_stmt, page);
                _result = _stmt.oO0OO0oo();
            } catch (Throwable e) {
                this.__insertionAdapterOfRecycledFile.o00o0ooo(_stmt);
                throw e;
            }
            // hand the shared statement back to the adapter
            if (_stmt == this.__insertionAdapterOfRecycledFile.o00o0O0) {
                this.__insertionAdapterOfRecycledFile.oooO0oO_4.set(false);
            }
            this.__db.o0OOoo();
        } finally {
            this.__db.ooOooOO0();
        }
        return _result;
    }

    @Override
    public void deleteById(long id) {
        this.__db.oOOOo0O();
        oo0OO0o0 _stmt = this.__deleteAdapter.oooO0oO();
        _stmt.ooO000oo(1, id);
        this.__db.oooO0oO();
        this.__db.o0o0O();
        try {
            _stmt.oo0OO00();
            this.__db.o0OOoo();
        } finally {
            this.__db.ooOooOO0();
            // hand the shared statement back to the adapter
            if (_stmt == this.__deleteAdapter.o00o0O0) {
                this.__deleteAdapter.oooO0oO_4.set(false);
            }
        }
    }

    @Override
    public LiveData<List<RecycledFile>> observeByKey(String key) {
        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 47);
        final String _sql = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 2);
        final oO0O0OO0_2 _statement = oO0O0OO0_2.o0o0O(_sql, 1);
        int _argIndex = 1;
        _statement.oo0O00o0(_argIndex, key);
        return this.__db.o0OOOoOo_4.oOOOo0O(new String[]{}, false, new Callable<List<RecycledFile>>() {
            @Override
            public List<RecycledFile> call() throws Exception {
                Cursor _cursor = ooOoOo00.o0o00OO0.OoooO0.oOOOo0O.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 226));
                    int _cursorIndexOfPath = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 38));
                    int _cursorIndexOfModifiedTime = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 41));
                    int _cursorIndexOfFileName = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 147));
                    int _cursorIndexOfDaysInRecycle = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 146));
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
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<RecycledFile> getAll() {
        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 237);
        final String _sql = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 231);
        final oO0O0OO0_2 _statement = oO0O0OO0_2.o0o0O(_sql, 0);
        this.__db.oOOOo0O();
        final Cursor _cursor = ooOoOo00.o0o00OO0.OoooO0.oOOOo0O.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 249));
            final int _cursorIndexOfPath = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 11));
            final int _cursorIndexOfModifiedTime = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 98));
            final int _cursorIndexOfFileName = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 129));
            final int _cursorIndexOfDaysInRecycle = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 237));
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
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<RecycledFile>> observeAll() {
        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 134);
        final String _sql = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 207);
        final oO0O0OO0_2 _statement = oO0O0OO0_2.o0o0O(_sql, 0);
        return this.__db.o0OOOoOo_4.oOOOo0O(new String[]{}, false, new Callable<List<RecycledFile>>() {
            @Override
            public List<RecycledFile> call() throws Exception {
                Cursor _cursor = ooOoOo00.o0o00OO0.OoooO0.oOOOo0O.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(new byte[]{}, 231));
                    int _cursorIndexOfPath = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 52));
                    int _cursorIndexOfModifiedTime = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 246));
                    int _cursorIndexOfFileName = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 116));
                    int _cursorIndexOfDaysInRecycle = oOOoOoo.oooO0oO.oooO0oO.o00o0O0.oooO0oO.oooO00o(_cursor, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(new byte[]{}, 172));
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
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
