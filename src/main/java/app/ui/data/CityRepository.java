/*
 * Opens a city database on first use and turns query cursors into City objects. getDatabase wraps
 * the open helper of a CityDatabase named dbName in a ReactiveDatabase on the first call and
 * returns that same instance afterwards. Callers such as the search filter query through it and
 * pass the resulting cursor to readCities.
 */
package app.ui.data;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.db.ReactiveDatabase;
import app.db.Transformers;
import codec.strings.StringDecoder;
import app.ui.database.CityDatabase;
import app.ui.model.City;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import lib.text.TextDecoder;

import reactive.core.base.schedulers.SchedulerPool;

/**
 * The type City repository.
 */
public class CityRepository {

	public ReactiveDatabase database;//数据库
	public String dbName;//数据库名称
	public Context context;//上下文

	static {
		// decodes a string constant at class load; the result is not used
		StringDecoder.decode(new byte[]{}, 32);
	}

	/**
	 * Instantiates a new City repository.
	 *
	 * @param context the context
	 * @param dbName  the db name
	 */
	public CityRepository(Context context, String dbName) {
		this.context = context;
		// A null or empty name leaves dbName null, and that null is what CityDatabase receives.
		if (!TextUtils.isEmpty(dbName)) {
			this.dbName = dbName;
		}
	}

	public final ReactiveDatabase getDatabase() {
		if (database != null) {
			return database;
		}
		// The database is created with version 2.
		SupportSQLiteOpenHelper openHelper = new CityDatabase(context, dbName, 2).openHelper;
		return database = new ReactiveDatabase(openHelper, Transformers.noOp, SchedulerPool.defaultScheduler, Transformers.identity);
	}

	/**
	 * Read cities list.
	 *
	 * @param cursor the cursor
	 * @return the list
	 */
	public final List<City> readCities(Cursor cursor) {
		// The list is sized to the cursor's row count. Rows are read forward from the cursor's
		// current position, and closing the cursor is left to the caller.
		List<City> cities = new ArrayList<>(cursor.getCount());
		while (cursor.moveToNext()) {
			// Each column index is looked up by name again for every row.
			String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 177)));
			String parentName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 187)));
			String pinyin = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 111)));
			String id = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 188)));
			String zipCode = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 14)));
			String shortName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 75)));
			String hot = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 35)));
			String alp = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 255)));
			City city = new City();
			city.name = name;
			city.parentName = parentName;
			city.pinyin = pinyin;
			city.id = id;
			city.zipCode = zipCode;
			city.shortName = shortName;
			// hot is true only when the column text equals the decoded constant. Calling equals on
			// the constant means a null column value gives false.
			city.hot = TextDecoder.decode(new byte[]{}, 172).equals(hot);
			cities.add(city);
		}
		return cities;
	}
}
