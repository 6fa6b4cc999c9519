/*
 * Looks up at most one Tag by name through the Room database. It binds the name as the only
 * argument, reads four columns from the first result row, and returns null when the query yields
 * no row. The cursor and pooled statement are freed in a finally block.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;

import app.model.content.Tag;

public final class SummaryDaoImpl implements LoggerProvider {
  public final RoomDatabase database;

  public SummaryDaoImpl(RoomDatabase __db) {
    this.database = __db;
  }

  /**
   * Returns the first matching row as a Tag. Any further rows the query returns are ignored.
   */
  @Override
  public Tag getLogger(String name) {
    app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 63);
    // One argument slot is reserved, matching the single name bound at position 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 110), 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    // Throws if the call happens inside a suspending transaction on this thread.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // All four column indexes are resolved before the first row is read. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 211));
      final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 100));
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 126));
      final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 189));
      final Tag _result;
      // moveToFirst returns false on an empty result, which makes the method return null rather
      // than throw.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // NULL columns stay null in the boxed Tag fields instead of being read as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _result = new Tag(_tmpId,_tmpIndex,_tmpName,_tmpColor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit, so the statement goes back to Room's pool even when mapping fails.
      _cursor.close();
      _statement.release();
    }
  }
}
