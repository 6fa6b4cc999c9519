package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteTransactionListener;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.ObservableTransformer;

@SuppressWarnings("unchecked")
public final class ReactiveDatabase implements Closeable {
    public final SupportSQLiteOpenHelper openHelper;

    public final ThreadLocal<Transaction> transaction = new ThreadLocal<>();

    public final io.reactivex.rxjava3.subjects.Subject<Set<String>> tableUpdates = io.reactivex.rxjava3.subjects.PublishSubject.create();
    public final Transformers.Absent absent;


    public final ObservableTransformer<Object, Object> transformer;

    public ReactiveDatabase(SupportSQLiteOpenHelper openHelper, Transformers.Absent context, Scheduler scheduler,
                     ObservableTransformer<Object, Object> transformer) {

        this.openHelper = openHelper;

        this.absent = context;

        this.transformer = transformer;
    }

    @Override
    public void close() {
        openHelper.close();
    }

    public static final class Transaction extends LinkedHashSet<String> implements SQLiteTransactionListener {
        public boolean successful;

        @Override
        public void onBegin() {
        }

        @Override
        public void onCommit() {
            successful = true;
        }

        @Override
        public void onRollback() {
        }

        @Override
        public String toString() {
            return String.format("", System.identityHashCode(this));
        }
    }

    public SupportSQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }

    /* Core */


    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        long rowId = getWritableDatabase().insert(table, conflictAlgorithm, values);
        if (rowId != -1) {
            notifyTables(Collections.singleton(table));
        }

        return rowId;
    }

    /**
     * <p>Update data in the database. Subscribers of {@code table} are notified when at least
     * one row was updated.
     *
     * @param table       The table to update.
     * @param values      The values to update in the specified table.
     * @param whereClause An optional WHERE clause to apply when updating.
     * @param whereArgs   Arguments for the WHERE clause.
     * @return The number of rows updated.
     */
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, String... whereArgs) {
        int count = getWritableDatabase().update(table, conflictAlgorithm, values, whereClause, whereArgs);
        if (count > 0) {
            notifyTables(Collections.singleton(table));
        }

        return count;
    }

    /**
     * <p>Notifies all subscribers to {@code table} of a change to its data. Inside a running
     * transaction the tables are collected by the transaction instead.
     */
    public void notifyTables(Set<String> tables) {
        Transaction t = transaction.get();
        if (t != null) {
            t.addAll(tables);

        } else {
            ((io.reactivex.rxjava3.subjects.PublishSubject) tableUpdates).onNext(tables);
        }
    }

    /**
     * <p>Delete rows from the database. Subscribers of {@code table} are notified when at least
     * one row was deleted.
     *
     * @param table       The table to delete from.
     * @param whereClause An optional WHERE clause to apply when deleting.
     * @param whereArgs   Arguments for the WHERE clause.
     * @return The number of rows deleted.
     */
    public int delete(String table, String whereClause, String... whereArgs) {
        int count = getWritableDatabase().delete(table, whereClause, whereArgs);
        if (count > 0) {
            notifyTables(Collections.singleton(table));
        }
        return count;
    }

    /* Queries */

    /**
     * <p>Basic API for querying a database.
     *
     * @param query The object which represents the SQL query to execute.
     * @return A {@link Cursor} of the result set.
     */
    public Cursor query(SupportSQLiteQuery query) {
        return openHelper.getReadableDatabase().query(query);
    }

    /**
     * <p>Execute the following SQL query.
     *
     * @param sql      The SQL query to execute.
     * @param args     Replacement parameters for {@code sql}.
     * @return A {@link Cursor} of the result set.
     */
    public Cursor query(String sql, Object... args) {
        return openHelper.getReadableDatabase().query(sql, args);
    }
}
