/*
 * Keeps one language string in a one-column SQLite table, created and upgraded through the
 * SQLiteOpenHelper callbacks. insertInfo replaces the table's rows, getInfo reads a column of the
 * first row, getCountElementTable counts rows and deleteInfo empties the table. Failures come back
 * as false, 0 or null rather than as exceptions.
 */
package com.valritec.apgar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BaseController extends SQLiteOpenHelper {
	private static final String LOG = "DatabaseHelper";

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "lang";
	private static String TABLE_LANG = "langsave";

	public BaseController(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_ENTRIES);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops and recreates the table, so any saved language is lost whenever DATABASE_VERSION
		// is raised.
		db.execSQL(SQL_DELETE_ENTRIES);
		onCreate(db);
	}

	public Boolean insertInfo(String language) {
		try {
			// Clears existing rows first so that, after a successful call, the table holds only
			// this language.
			deleteInfo();
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(LANGUAGE, language);
			db.insert(TABLE_LANG, null, values);
			return true;
		} catch (Exception e) {
			Log.d(LOG, e.toString());
		}
		return false;
	}

	public int getCountElementTable() {
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			String selectQuery = "SELECT  * FROM " + TABLE_LANG;
			Cursor cursor = db.rawQuery(selectQuery, null);
			int count = cursor.getCount();
			cursor.close();
			return count;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * search names a column, and only lang exists; an unknown name or an empty table makes
	 * getString throw, which is caught so the method returns null.
	 */
	public String getInfo(String search) {
		Cursor cursor = null;
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			String selectQuery = "SELECT  * FROM " + TABLE_LANG;
			Log.e(LOG, selectQuery);
			cursor = db.rawQuery(selectQuery, null);
			if (cursor != null)
				cursor.moveToFirst();
			String value = cursor.getString(cursor.getColumnIndex(search));
			Log.e(LOG, selectQuery);
			return value;
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	public Boolean deleteInfo() {
		try {
			SQLiteDatabase sqdb = this.getWritableDatabase();
			String deleteQuery = "DELETE FROM " + TABLE_LANG;
			sqdb.execSQL(deleteQuery);
			Log.d(LOG, deleteQuery);
			return true;
		} catch (Exception e) {
			Log.d(LOG, e.toString());
		}
		return false;
	}

	// QUERY CREATE DEI DATABASE
	private static final String SQL_CREATE_ENTRIES =
			"CREATE TABLE " + TABLE_LANG + " (lang VARCHAR(255));";

	/**
	 * These initializers run after TABLE_LANG in textual order; placed above that non-final field
	 * they would see null as the table name.
	 */
	private static final String SQL_DELETE_ENTRIES =
			"DROP TABLE IF EXISTS " + TABLE_LANG;

	public static final String LANGUAGE = "lang";

}
