/*
 * Room database implementation that opens the store through a delegate at schema version 2, which
 * creates, drops and validates one three-column table and hands the open database to an
 * invalidation tracker. createOpenHelper wires that delegate into the configured SQLite helper
 * factory, and getSceneDao lazily creates one shared DAO bound to this database.
 */
package com.tz.gg.zz.popup.entity;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.cache.data.EntryDao;
import app.cache.data.PageDaoImpl;
import codec.strings.StringDecoder;

import ooOoOo00.oo0o0O0O.oooO0oO;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
  /**
   * Stays null until the first getSceneDao call; volatile lets a thread on the unlocked fast path
   * see a DAO built under the lock.
   */
  public volatile EntryDao sceneDao;

  public static final int DEFAULT_VERSION = 0;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares version 2 with the stored schema version to choose between create, migrate and
    // validate. The two strings after the delegate are the identity hashes Room records and checks
    // on open.
    final RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // On a fresh database the three statements run in this order.
        db.execSQL(StringDecoder.decode(new byte[]{}, 145));
        db.execSQL(oooO0oO.ooOooO(new byte[]{}, 249));
        db.execSQL(oooO0oO.ooOooO(new byte[]{}, 198));
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Registered callbacks do nothing on creation; each one must still be present.
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            Objects.requireNonNull(mCallbacks.get(i));
          }
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs before the callback checks, so the tables are gone even if a null callback then
        // throws.
        db.execSQL(oooO0oO.ooOooO(new byte[]{}, 255));
        // Registered callbacks do nothing on destructive migration; each one must still be present.
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            Objects.requireNonNull(mCallbacks.get(i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored before the tracker is set up so tracker and callbacks see the
        // same open handle.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers so migration statements do not fire them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 3 matches the three expected columns. The first is nullable and sits at
        // primary-key position 1, while the other two are not null and outside the key.
        final HashMap<String, TableInfo.Column> _columnsApp = new HashMap<String, TableInfo.Column>(3);
        _columnsApp.put(StringDecoder.decode(new byte[]{}, 41), new TableInfo.Column(oooO0oO.ooOooO(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 103), false, 1, null, 1));
        _columnsApp.put(oooO0oO.ooOooO(new byte[]{}, 8), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 16), true, 0, null, 1));
        _columnsApp.put(oooO0oO.ooOooO(new byte[]{}, 201), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 236), true, 0, null, 1));
        // Both sets are empty, so an existing table that has any foreign key or index fails the
        // comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApp = new TableInfo(oooO0oO.ooOooO(new byte[]{}, 119), _columnsApp, _foreignKeysApp, _indicesApp);
        // Reads the live schema. Any difference returns a failed result whose message joins the
        // expected and found table info, and Room then refuses to open.
        final TableInfo _existingApp = TableInfo.read(db, StringDecoder.decode(new byte[]{}, 66));
        if (!_infoApp.equals(_existingApp)) {
          return new RoomOpenHelper.ValidationResult(false, oooO0oO.ooOooO(new byte[]{}, 45) + _infoApp + StringDecoder.decode(new byte[]{}, 152) + _existingApp);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, oooO0oO.ooOooO(new byte[]{}, 229), oooO0oO.ooOooO(new byte[]{}, 199));
    // Name and context come straight from Room's configuration, so the factory builds whatever
    // helper that configuration selects.
    final SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(callback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(config);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker watches only the one named table.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, 178));
  }

  // The table's name is a hidden string and nothing here clears the table as a whole.
  @Override
  public void clearAllTables() {
    throw new UnsupportedOperationException();
  }

  @Override
  public EntryDao getSceneDao() {
    // Unlocked fast path. The synchronized block rechecks the field so two racing callers still
    // get a single PageDaoImpl.
    if (sceneDao != null) {
      return sceneDao;
    } else {
      synchronized(this) {
        if(sceneDao == null) {
          sceneDao = new PageDaoImpl(this);
        }
        return sceneDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is listed with an empty list, so Room requires no type converters for it.
    _typeConvertersMap.put(EntryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
