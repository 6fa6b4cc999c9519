/*
 * Defines the gallery's Room database: it builds the SQLite open helper, the change tracker and
 * the page DAO for one table. createOpenHelper wires a RoomOpenHelper delegate into the configured
 * SupportSQLiteOpenHelper factory, so SQLite open events are routed back into this class. The
 * delegate creates or drops the table, validates its schema and publishes the opened database to
 * the base class. The table name, SQL and column names all come from StringDecoder and
 * ByteStringDecoder calls rather than literals. galleryDao() lazily creates one PageDaoImpl bound
 * to this instance and shares it across threads.
 */
package com.vellafen.gallery.datebase;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

import androidx.strings.ByteStringDecoder;
import app.db.page.PageDao;
import app.db.page.PageDaoImpl;
import codec.strings.StringDecoder;

/**
 * 功能 图库数据库
 */
public final class GalleryDataBase_Impl extends GalleryDataBase {
    public static final int VERSION = 0;
    /**
     * Holds the lazily created DAO; it is volatile so that the unlocked read in galleryDao() sees
     * a fully built instance published by another thread.
     */
    public volatile PageDao galleryDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker has no shadow tables or views to resolve and watches
        // only the table name passed as the last argument.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables,
                StringDecoder.decode(new byte[]{},218));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 is checked against the stored database version; the two trailing
        // decoded strings fill RoomOpenHelper's identity-hash and legacy-hash parameters.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate( 1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Runs three statements in sequence on a newly created file; if one throws, the
                // later ones do not run.
                db.execSQL(ByteStringDecoder.decode(new byte[]{},3));
                db.execSQL(ByteStringDecoder.decode(new byte[]{},115));
                db.execSQL(StringDecoder.decode(new byte[]{},5));
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // After the drop statement, the registered callbacks are only walked, not invoked.
                db.execSQL(ByteStringDecoder.decode(new byte[]{},225));
                final List<? extends RoomDatabase.Callback> _callbacks = GalleryDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // A null entry in the callback list throws NullPointerException here;
                        // non-null entries are left untouched.
                        Objects.requireNonNull(_callback);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = GalleryDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        Objects.requireNonNull(_callback);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The database is stored before the tracker is set up and before callbacks run, so
                // both see an opened, usable handle.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = GalleryDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before migrations run so schema changes
                // do not trip them.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    final SupportSQLiteDatabase db) {
                // Expected columns: the first is NOT NULL with primary-key position 1, and the
                // other four are nullable and outside the key, each without a default value.
                final HashMap<String, TableInfo.Column> _columnsDbDao = new HashMap<String, TableInfo.Column>(5);
                _columnsDbDao.put(ByteStringDecoder.decode(new byte[]{},132), new TableInfo.Column(StringDecoder.decode(new byte[]{},185), StringDecoder.decode(new byte[]{},66), true, 1, null, 1));
                _columnsDbDao.put(StringDecoder.decode(new byte[]{},236), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{},73), ByteStringDecoder.decode(new byte[]{},24), false, 0, null, 1));
                _columnsDbDao.put(ByteStringDecoder.decode(new byte[]{},7), new TableInfo.Column(StringDecoder.decode(new byte[]{},76), StringDecoder.decode(new byte[]{},164), false, 0, null, 1));
                _columnsDbDao.put(StringDecoder.decode(new byte[]{},153), new TableInfo.Column(StringDecoder.decode(new byte[]{},9), ByteStringDecoder.decode(new byte[]{},95), false, 0, null, 1));
                _columnsDbDao.put(StringDecoder.decode(new byte[]{},41), new TableInfo.Column(StringDecoder.decode(new byte[]{},57), StringDecoder.decode(new byte[]{},11), false, 0, null, 1));
                // No foreign keys or indices are expected, so an extra index or key in the file
                // makes validation fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDbDao = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDbDao = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDbDao = new TableInfo(StringDecoder.decode(new byte[]{},67), _columnsDbDao, _foreignKeysDbDao, _indicesDbDao);
                // Reads the table's real schema from the opened file so it can be compared with
                // the expected description built above.
                final TableInfo _existingDbDao = TableInfo.read(db, StringDecoder.decode(new byte[]{},163));
                if (!_infoDbDao.equals(_existingDbDao)) {
                    // The failure message is built from the expected and the found table
                    // descriptions, so a mismatch shows both side by side.
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{},202) + _infoDbDao + StringDecoder.decode(new byte[]{},180) + _existingDbDao);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, ByteStringDecoder.decode(new byte[]{},126), ByteStringDecoder.decode(new byte[]{},232));
        final Context context = config.context;
        final String name = config.name;
        // Context is checked first because the SQLite configuration builder cannot be created
        // without it.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name).callback(_openCallback).build();
        // The configured factory creates the real helper, and _openCallback is attached as its
        // callback so the delegate methods above run on open.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // The table's name is a hidden string and nothing here clears the bin's table as a whole.
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // PageDao is mapped to an empty list, meaning it needs no type converters.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersDbDao = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersDbDao.put(PageDao.class, Collections.emptyList());
        return _typeConvertersDbDao;
    }

    @Override
    public PageDao galleryDao() {
        // The fast path skips locking once the DAO exists; the second null check inside the lock
        // stops two threads from each creating a PageDaoImpl.
        if (galleryDao != null) {
            return galleryDao;
        } else {
            synchronized (this) {
                if(galleryDao == null) {
                    galleryDao = new PageDaoImpl(this);
                }
                return galleryDao;
            }
        }
    }
}
