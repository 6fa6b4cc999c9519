/*
 * Implements the Room database behind PhraseDatabase: it builds the SQLite open helper, creates,
 * drops and validates one table and four views, tracks changes for invalidation, and hands out a
 * lazily made PhraseDao. All SQL, table, column, index and view names come from TextCodec.decode
 * and StringCodec.decode calls with fixed arguments. Room drives the delegate's callbacks while
 * opening the database. onOpen stores the live database and starts the invalidation tracker built
 * by createInvalidationTracker. getPhraseDao shares one DAO instance across threads through the
 * volatile field.
 */
package com.mc.cpyr.module_phrase.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.guard.strings.codec.text.StringCodec;
import app.db.dao.PhraseDao;
import app.data.local.db.reward.dao.ItemDaoImpl;
import support.strings.TextCodec;

/**
 * Room finds and instantiates this class at runtime, and the inherited mDatabase and mCallbacks
 * fields hold the state that the delegate callbacks below read and write.
 */
public final class PhraseDatabase_Impl extends PhraseDatabase {
    /**
     * Volatile so that the unlocked first read in getPhraseDao sees a fully built DAO that another
     * thread published inside the synchronized block.
     */
    public volatile PhraseDao _phraseDao;
    public static final int version = 0;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings passed after the delegate are the identity hash and legacy hash that
        // RoomOpenHelper compares with the hash stored in the file, to decide whether a migration
        // or validation is needed.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // RoomOpenHelper runs createAllTables only when the database file is first
                // created, so these eleven statements must together create every table, index and
                // view that onValidateSchema later expects.
                _db.execSQL(TextCodec.decode(new byte[]{}, 90));
                _db.execSQL(TextCodec.decode(new byte[]{}, 125));
                _db.execSQL(StringCodec.decode(new byte[]{}, 100));
                _db.execSQL(TextCodec.decode(new byte[]{}, 247));
                _db.execSQL(TextCodec.decode(new byte[]{}, 177));
                _db.execSQL(StringCodec.decode(new byte[]{}, 219));
                _db.execSQL(StringCodec.decode(new byte[]{}, 78));
                _db.execSQL(StringCodec.decode(new byte[]{}, 111));
                _db.execSQL(TextCodec.decode(new byte[]{}, 59));
                _db.execSQL(TextCodec.decode(new byte[]{}, 142));
                _db.execSQL(TextCodec.decode(new byte[]{}, 75));
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops FTS sync triggers before migrations run, so that migration steps do not
                // fire triggers against tables they are changing.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Each of these five statements runs during a destructive migration, before
                // createAllTables rebuilds the schema.
                _db.execSQL(StringCodec.decode(new byte[]{}, 232));
                _db.execSQL(StringCodec.decode(new byte[]{}, 109));
                _db.execSQL(TextCodec.decode(new byte[]{}, 60));
                _db.execSQL(TextCodec.decode(new byte[]{}, 190));
                _db.execSQL(TextCodec.decode(new byte[]{}, 218));
                // mCallbacks may be null when no callbacks were added to the builder, so it is
                // checked before iterating, and each entry is required to be non-null.
                if (PhraseDatabase_Impl.this.mCallbacks != null) {
                    int _size = PhraseDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database has to be stored before the tracker is initialised, because other
                // parts of the Room base class read mDatabase once the database is open.
                PhraseDatabase_Impl.this.mDatabase = _db;
                // Sets up the tracking that lets observers of the tracked tables and views be told
                // when writes change them.
                PhraseDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (PhraseDatabase_Impl.this.mCallbacks != null) {
                    int _size = PhraseDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PhraseDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Like dropAllTables, this only checks that each registered callback is non-null,
                // and skips the loop when mCallbacks is null.
                if (PhraseDatabase_Impl.this.mCallbacks != null) {
                    int _size = PhraseDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of the one table: seven columns, no foreign keys and
                // four non-unique indices, all compared as a whole against what SQLite reports.
                HashMap<String, TableInfo.Column> _columnsPhrase = new HashMap<>(7);
                // The Column arguments are name, type, not-null flag, primary key position,
                // default value and origin, so this first column is the primary key at position 1
                // and has no default.
                _columnsPhrase.put(TextCodec.decode(new byte[]{}, 158), new TableInfo.Column(StringCodec.decode(new byte[]{}, 108), TextCodec.decode(new byte[]{}, 179), true, 1, null, 1));
                _columnsPhrase.put(StringCodec.decode(new byte[]{}, 250), new TableInfo.Column(StringCodec.decode(new byte[]{}, 191), TextCodec.decode(new byte[]{}, 238), true, 0, null, 1));
                _columnsPhrase.put(StringCodec.decode(new byte[]{}, 163), new TableInfo.Column(StringCodec.decode(new byte[]{}, 251), TextCodec.decode(new byte[]{}, 167), true, 0, null, 1));
                _columnsPhrase.put(StringCodec.decode(new byte[]{}, 127), new TableInfo.Column(TextCodec.decode(new byte[]{}, 164), StringCodec.decode(new byte[]{}, 183), true, 0, null, 1));
                _columnsPhrase.put(StringCodec.decode(new byte[]{}, 195), new TableInfo.Column(TextCodec.decode(new byte[]{}, 65), TextCodec.decode(new byte[]{}, 241), true, 0, null, 1));
                _columnsPhrase.put(TextCodec.decode(new byte[]{}, 115), new TableInfo.Column(TextCodec.decode(new byte[]{}, 254), StringCodec.decode(new byte[]{}, 119), true, 0, null, 1));
                // The seventh column is the only one that may hold null, because its not-null flag
                // is false.
                _columnsPhrase.put(StringCodec.decode(new byte[]{}, 4), new TableInfo.Column(StringCodec.decode(new byte[]{}, 147), TextCodec.decode(new byte[]{}, 29), false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPhrase = new HashSet<>(0);
                // All four indices pass false for unique and an empty column list, and TableInfo
                // equality compares them in this form.
                HashSet<TableInfo.Index> _indicesPhrase = new HashSet<>(4);
                _indicesPhrase.add(new TableInfo.Index(TextCodec.decode(new byte[]{}, 157), false, Arrays.asList(new String[0])));
                _indicesPhrase.add(new TableInfo.Index(StringCodec.decode(new byte[]{}, 44), false, Arrays.asList(new String[0])));
                _indicesPhrase.add(new TableInfo.Index(StringCodec.decode(new byte[]{}, 89), false, Arrays.asList(new String[0])));
                _indicesPhrase.add(new TableInfo.Index(TextCodec.decode(new byte[]{}, 208), false, Arrays.asList(new String[0])));
                TableInfo _infoPhrase = new TableInfo(StringCodec.decode(new byte[]{}, 211), _columnsPhrase, _foreignKeysPhrase, _indicesPhrase);
                // TableInfo.read asks SQLite for the table's current columns, foreign keys and
                // indices, so the equals check below covers every one of them.
                TableInfo _existingPhrase = TableInfo.read(_db, TextCodec.decode(new byte[]{}, 34));
                // On the first mismatch the method returns a failed result whose message joins a
                // prefix, the expected info, a separator and the info found, and any checks after
                // it are skipped.
                if (!_infoPhrase.equals(_existingPhrase)) {
                    return new RoomOpenHelper.ValidationResult(false, TextCodec.decode(new byte[]{}, 19) + _infoPhrase + StringCodec.decode(new byte[]{}, 224) + _existingPhrase);
                }
                // Each view is checked by name and SQL text, in a fixed order, and the first one
                // that differs ends validation with a failed result.
                ViewInfo _infoPlanTable = new ViewInfo(StringCodec.decode(new byte[]{}, 216), TextCodec.decode(new byte[]{}, 209));
                ViewInfo _existingPlanTable = ViewInfo.read(_db, StringCodec.decode(new byte[]{}, 175));
                if (!_infoPlanTable.equals(_existingPlanTable)) {
                    return new RoomOpenHelper.ValidationResult(false, StringCodec.decode(new byte[]{}, 242) + _infoPlanTable + StringCodec.decode(new byte[]{}, 5) + _existingPlanTable);
                }
                ViewInfo _infoCalculateResultTable = new ViewInfo(TextCodec.decode(new byte[]{}, 133), TextCodec.decode(new byte[]{}, 125));
                ViewInfo _existingCalculateResultTable = ViewInfo.read(_db, TextCodec.decode(new byte[]{}, 213));
                if (!_infoCalculateResultTable.equals(_existingCalculateResultTable)) {
                    return new RoomOpenHelper.ValidationResult(false, TextCodec.decode(new byte[]{}, 52) + _infoCalculateResultTable + TextCodec.decode(new byte[]{}, 178) + _existingCalculateResultTable);
                }
                ViewInfo _infoCalculateResultDetail = new ViewInfo(StringCodec.decode(new byte[]{}, 173), StringCodec.decode(new byte[]{}, 13));
                ViewInfo _existingCalculateResultDetail = ViewInfo.read(_db, TextCodec.decode(new byte[]{}, 10));
                if (!_infoCalculateResultDetail.equals(_existingCalculateResultDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, TextCodec.decode(new byte[]{}, 67) + _infoCalculateResultDetail + StringCodec.decode(new byte[]{}, 99) + _existingCalculateResultDetail);
                }
                ViewInfo _infoTransDetailChange = new ViewInfo(StringCodec.decode(new byte[]{}, 177), TextCodec.decode(new byte[]{}, 169));
                ViewInfo _existingTransDetailChange = ViewInfo.read(_db, TextCodec.decode(new byte[]{}, 172));
                if (!_infoTransDetailChange.equals(_existingTransDetailChange)) {
                    return new RoomOpenHelper.ValidationResult(false, TextCodec.decode(new byte[]{}, 4) + _infoTransDetailChange + TextCodec.decode(new byte[]{}, 68) + _existingTransDetailChange);
                }
                // Reached only when the table and all four views match what was read from the
                // database.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, TextCodec.decode(new byte[]{}, 60), StringCodec.decode(new byte[]{}, 81));
        // Builds the SQLite configuration from the Room configuration, using its context and file
        // name and this helper as the callback, then lets the configured factory create the open
        // helper.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).noBackupDirectory(false).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // An empty shadow-table map, since this database declares no FTS tables whose changes must
        // be mapped to a content table.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        // Maps each of the four view names to a set holding one table name, so a write to that
        // table also notifies observers of the view.
        HashMap<String, Set<String>> _viewTables = new HashMap<>(4);
        HashSet<String> _set1 = new HashSet<>(1);
        _set1.add(StringCodec.decode(new byte[]{}, 249));
        _viewTables.put(StringCodec.decode(new byte[]{}, 225), _set1);
        HashSet<String> _set2 = new HashSet<>(1);
        _set2.add(TextCodec.decode(new byte[]{}, 227));
        _viewTables.put(TextCodec.decode(new byte[]{}, 147), _set2);
        HashSet<String> _set3 = new HashSet<>(1);
        _set3.add(StringCodec.decode(new byte[]{}, 229));
        _viewTables.put(StringCodec.decode(new byte[]{}, 196), _set3);
        HashSet<String> _set4 = new HashSet<>(1);
        _set4.add(TextCodec.decode(new byte[]{}, 191));
        _viewTables.put(StringCodec.decode(new byte[]{}, 114), _set4);
        // The final argument lists the one tracked table name, which the tracker watches alongside
        // the view mapping above.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringCodec.decode(new byte[]{}, 102));
    }

    // The tables' names are hidden strings and nothing here clears the quiz tables as a whole.
    @Override
    public void clearAllTables() {
        // Callers can never clear the data through this method, because it always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Records that PhraseDao needs no type converters, by giving it an empty list.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(PhraseDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public PhraseDao getPhraseDao() {
        PhraseDao phraseDao;
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (this._phraseDao != null) {
            return this._phraseDao;
        }
        // Locking on this database makes concurrent first calls build only one ItemDaoImpl, and
        // the re-check inside the lock covers a thread that created it while another waited.
        synchronized (this) {
            if (this._phraseDao == null) {
                this._phraseDao = new ItemDaoImpl(this);
            }
            phraseDao = this._phraseDao;
        }
        return phraseDao;
    }
}
