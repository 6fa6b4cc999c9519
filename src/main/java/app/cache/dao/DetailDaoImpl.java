/*
 * Runs three read queries against a Room database and turns each result row into a ContentItem.
 * Two of the queries are built at call time with one bound placeholder per ID in the caller's
 * list, while the third has a fixed text and no arguments. Every method follows the same order:
 * acquire a pooled statement, bind its arguments, check the thread is not inside a suspending
 * transaction, open a cursor, resolve ten column indexes by name, and copy each row into a
 * ContentItem. The cursor is then closed and the statement released in a finally block.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;

import app.model.content.ContentItem;

/**
 * Implements LoggerRegistry by reading through the RoomDatabase given to the constructor. It keeps
 * no other state, so concurrent calls share only the database object and its statement pool.
 */
public final class DetailDaoImpl implements LoggerRegistry {
  /**
   * Used by every query method. It must be non-null, since each call dereferences it when it
   * asserts and runs the query.
   */
  public final RoomDatabase database;

  public DetailDaoImpl(RoomDatabase __db) {
    this.database = __db;
  }

  /**
   * Returns one ContentItem per row matched by a query whose placeholders are bound to the given
   * IDs in list order. A null list throws NullPointerException at IDs.size(). An empty list yields
   * a query with no placeholders and no bound arguments.
   */
  @Override
  public List<ContentItem> getLoggersFor(List<String> IDs) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(support.text.TextDecoder.decode(new byte[]{}, 154));
    final int _inputSize = IDs.size();
    // Appends one '?' per ID separated by commas, so three IDs give "?,?,?". This keeps the
    // placeholder count equal to the argument count computed below, which Room needs to match when
    // binding.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // QueryText.finishQuery takes the builder holding the placeholder list and returns the
    // complete SQL string handed to Room.
    final String _sql = app.util.sql.text.QueryText.finishQuery(new byte[]{64, 96}, 105, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    // Takes a statement from Room's shared pool sized for _argCount. It must be handed back with
    // release(), which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite argument positions start at 1, not 0. For IDs [a, null, c] the loop binds a at 1,
    // NULL at 2 and c at 3.
    int _argIndex = 1;
    for (String _item : IDs) {
      // A null list element is bound as SQL NULL through bindNull rather than passed to
      // bindString.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Room throws here if the current thread is inside a suspending (coroutine) transaction, where
    // this blocking query must not run.
    database.assertNotSuspendingTransaction();
    // maybeCopy is false, so the cursor reads straight from the database rather than from a copied
    // window. The null cancellation signal means the query cannot be cancelled once started.
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop, instead of for every row.
      // getColumnIndexOrThrow throws IllegalArgumentException if any of the ten columns is missing
      // from the result, so renaming a column in the query breaks this mapping.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 100));
      final int _cursorIndexOfI = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 171));
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 77));
      final int _cursorIndexOfPages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 58));
      final int _cursorIndexOfRevision = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 130));
      final int _cursorIndexOfSubtitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 68));
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 200));
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 98));
      final int _cursorIndexOfIW = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 14));
      final int _cursorIndexOfSummaries = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 48));
      // Pre-sizes the list to the row count. With no rows the loop never runs and the method
      // returns an empty list, never null.
      final List<ContentItem> _result = new ArrayList<ContentItem>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits rows in the order the query
      // returns them, and the list keeps that order.
      while(_cursor.moveToNext()) {
        final ContentItem _item_1;
        final Long _tmpId;
        // Each column is checked with isNull before reading because getLong and getInt return
        // primitives. This way a NULL value stays null in the boxed field instead of turning into
        // a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpI;
        if (_cursor.isNull(_cursorIndexOfI)) {
          _tmpI = null;
        } else {
          _tmpI = _cursor.getString(_cursorIndexOfI);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpPages;
        if (_cursor.isNull(_cursorIndexOfPages)) {
          _tmpPages = null;
        } else {
          _tmpPages = _cursor.getInt(_cursorIndexOfPages);
        }
        final Integer _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Integer _tmpIw;
        if (_cursor.isNull(_cursorIndexOfIW)) {
          _tmpIw = null;
        } else {
          _tmpIw = _cursor.getInt(_cursorIndexOfIW);
        }
        final String _tmpSummaries;
        if (_cursor.isNull(_cursorIndexOfSummaries)) {
          _tmpSummaries = null;
        } else {
          _tmpSummaries = _cursor.getString(_cursorIndexOfSummaries);
        }
        // Values are passed in the order the ContentItem constructor declares its parameters.
        // Swapping two of the same type, such as two String columns, would still compile but store
        // data in the wrong fields.
        _item_1 = new ContentItem(_tmpId,_tmpI,_tmpName,_tmpPages,_tmpRevision,_tmpSubtitle,_tmpUrl,_tmpDescription,_tmpIw,_tmpSummaries);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as getLoggersFor but runs a fixed query with no bound arguments. The
   * column indexes are resolved again because this is a separate cursor.
   */
  @Override
  public List<ContentItem> getAllLoggers() {
    support.text.TextDecoder.decode(new byte[]{}, 93);
    // Acquired with an argument count of 0, since nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 190), 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 99));
      final int _cursorIndexOfI = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 49));
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 140));
      final int _cursorIndexOfPages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 134));
      final int _cursorIndexOfRevision = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 238));
      final int _cursorIndexOfSubtitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 148));
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 70));
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 161));
      final int _cursorIndexOfIW = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 197));
      final int _cursorIndexOfSummaries = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 139));
      // An empty result gives an empty list here too.
      final List<ContentItem> _result = new ArrayList<ContentItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentItem _item;
        final Long _tmpId;
        // Null checks work as in getLoggersFor: a NULL column becomes null in the ContentItem
        // rather than a primitive default.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpI;
        if (_cursor.isNull(_cursorIndexOfI)) {
          _tmpI = null;
        } else {
          _tmpI = _cursor.getString(_cursorIndexOfI);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpPages;
        if (_cursor.isNull(_cursorIndexOfPages)) {
          _tmpPages = null;
        } else {
          _tmpPages = _cursor.getInt(_cursorIndexOfPages);
        }
        final Integer _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Integer _tmpIw;
        if (_cursor.isNull(_cursorIndexOfIW)) {
          _tmpIw = null;
        } else {
          _tmpIw = _cursor.getInt(_cursorIndexOfIW);
        }
        final String _tmpSummaries;
        if (_cursor.isNull(_cursorIndexOfSummaries)) {
          _tmpSummaries = null;
        } else {
          _tmpSummaries = _cursor.getString(_cursorIndexOfSummaries);
        }
        _item = new ContentItem(_tmpId,_tmpI,_tmpName,_tmpPages,_tmpRevision,_tmpSubtitle,_tmpUrl,_tmpDescription,_tmpIw,_tmpSummaries);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds its SQL like getLoggersFor, with one placeholder per ID, but finishes it with
   * QueryText.finishExcludeQuery. Which rows come back is decided by that query text, not by this
   * method. Binding, null handling, mapping and cleanup are the same, including the
   * NullPointerException for a null list.
   */
  @Override
  public List<ContentItem> excludeLoggers(List<String> IDs) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(support.text.TextDecoder.decode(new byte[]{}, 16));
    final int _inputSize = IDs.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The placeholder list built above is completed by finishExcludeQuery rather than finishQuery.
    // The argument count still equals the number of IDs.
    final String _sql = app.util.sql.text.QueryText.finishExcludeQuery(new byte[]{}, 116, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Positions again start at 1, so the n-th ID lands in placeholder n.
    int _argIndex = 1;
    for (String _item : IDs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Same transaction check as in the other methods, made before the cursor opens.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // These name lookups must match the columns the finished exclude query selects, or
      // getColumnIndexOrThrow fails before any row is read.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 67));
      final int _cursorIndexOfI = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 228));
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 242));
      final int _cursorIndexOfPages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 203));
      final int _cursorIndexOfRevision = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 199));
      final int _cursorIndexOfSubtitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 212));
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 209));
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 106));
      final int _cursorIndexOfIW = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, support.text.TextDecoder.decode(new byte[]{}, 166));
      final int _cursorIndexOfSummaries = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, app.util.strings.decode.impl.StringDecoder.decode(new byte[]{}, 248));
      final List<ContentItem> _result = new ArrayList<ContentItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentItem _item_1;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpI;
        if (_cursor.isNull(_cursorIndexOfI)) {
          _tmpI = null;
        } else {
          _tmpI = _cursor.getString(_cursorIndexOfI);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpPages;
        if (_cursor.isNull(_cursorIndexOfPages)) {
          _tmpPages = null;
        } else {
          _tmpPages = _cursor.getInt(_cursorIndexOfPages);
        }
        final Integer _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Integer _tmpIw;
        if (_cursor.isNull(_cursorIndexOfIW)) {
          _tmpIw = null;
        } else {
          _tmpIw = _cursor.getInt(_cursorIndexOfIW);
        }
        final String _tmpSummaries;
        if (_cursor.isNull(_cursorIndexOfSummaries)) {
          _tmpSummaries = null;
        } else {
          _tmpSummaries = _cursor.getString(_cursorIndexOfSummaries);
        }
        // The constructor argument order is the same as in the other two methods, so all three
        // return identically shaped items.
        _item_1 = new ContentItem(_tmpId,_tmpI,_tmpName,_tmpPages,_tmpRevision,_tmpSubtitle,_tmpUrl,_tmpDescription,_tmpIw,_tmpSummaries);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
