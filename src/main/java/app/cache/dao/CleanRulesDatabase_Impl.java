/*
 * Gives the rules database its SQLite connection and its single DAO. createOpenHelper wraps a
 * version-1 RoomOpenHelper delegate in the configured open-helper factory. When the database
 * opens, the delegate records the connection and starts the invalidation tracker, which watches no
 * tables. detailDao hands out one DetailDaoImpl per database, made on the first call.
 */
package app.cache.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

// The rules table's SQL (its name, its columns) is hidden in the first commit: no table is created here, so the
// DAO's queries, whose text is hidden too, reach SQLite as they stand.
public final class CleanRulesDatabase_Impl extends CleanRulesDatabase {
  /**
   * Volatile so that a thread reading it outside the lock sees either null or a fully built DAO;
   * it is written only inside detailDao's lock.
   */
  public volatile LoggerRegistry detailDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // On every open, the connection is kept first and then the invalidation tracker is bound
        // to that same connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Any schema found on disk is accepted, so opening never fails validation.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "", "");
    final SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(callback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(config);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0));
  }

  @Override
  public void clearAllTables() {
    throw new UnsupportedOperationException();
  }

  @Override
  public LoggerRegistry detailDao() {
    if (detailDao != null) {
      return detailDao;
    }
    // The second null check inside the lock stops two threads that both saw null from each making
    // a DAO, so every caller gets the same instance.
    synchronized (this) {
      if (detailDao == null) {
        detailDao = new DetailDaoImpl(this);
      }
      return detailDao;
    }
  }
}
