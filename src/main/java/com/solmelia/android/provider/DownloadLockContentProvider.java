/*
 * Exposes the download_lock table of the app database through Android's content-provider
 * interface. A static UriMatcher maps four URI shapes to codes: the whole table, one row by
 * numeric _id, and rows matched by a workout_name or last_access value. query, delete and update
 * turn each code into a WHERE clause, while insert accepts only the whole-table form. Every
 * database call runs inside synchronized(DB_LOCK), and writes call notifyChange so cursors
 * registered by query are told to reload.
 */
package com.solmelia.android.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.solmelia.android.db.DbHelper;

import java.util.HashMap;

public class DownloadLockContentProvider extends ContentProvider {
	private static final String TABLE_NAME = "download_lock";
	private static final String AUTHORITY = "com.solmelia.android.provider.downloadlockcontentprovider";
	private static final int DOWNLOAD_LOCK = 1;
	private static final int DOWNLOAD_LOCK__ID = 2;
	private static final int DOWNLOAD_LOCK_WORKOUT_NAME = 3;
	private static final int DOWNLOAD_LOCK_LAST_ACCESS = 4;
	private static final UriMatcher URL_MATCHER;
	private DbHelper dbHelper;
	/**
	 * Public so other code can hold the same monitor; as a string literal it is interned, so every
	 * synchronized block on this constant in the process shares one lock.
	 */
	public static final String DB_LOCK = "DB_LOCK";
	
	public static final String _ID = "_id";
	public static final String WORKOUT_NAME = "workout_name";
	public static final String LAST_ACCESS = "last_access";
	
	//content://[AUTHORITY]/[PATH]
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
	/**
	 * The table name is already lowercase, so this is the same URI as CONTENT_URI and matches the
	 * whole-table code, not the single-row one.
	 */
	public static final Uri _ID_FIELD_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME.toLowerCase());
	public static final Uri WORKOUT_NAME_FIELD_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME.toLowerCase() + "/" + WORKOUT_NAME);
	public static final Uri LAST_ACCESS_FIELD_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME.toLowerCase() + "/" + LAST_ACCESS);
	
	public static final String DEFAULT_SORT_ORDER = "_id ASC";
	
	private static HashMap<String, String> DOWNLOAD_LOCK_PROJECTION_MAP;
	
	static {
		URL_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
		
		// '#' accepts only a numeric segment and '*' any text; for example
		// .../download_lock/workout_name/Run1 yields code 3 with path segments download_lock,
		// workout_name, Run1, so the value is read from index 2.
		URL_MATCHER.addURI(AUTHORITY, TABLE_NAME.toLowerCase(), DOWNLOAD_LOCK);
		URL_MATCHER.addURI(AUTHORITY, TABLE_NAME.toLowerCase() + "/#", DOWNLOAD_LOCK__ID);
		URL_MATCHER.addURI(AUTHORITY, TABLE_NAME.toLowerCase() + "/" + WORKOUT_NAME + "/*", DOWNLOAD_LOCK_WORKOUT_NAME);
		URL_MATCHER.addURI(AUTHORITY, TABLE_NAME.toLowerCase() + "/" + LAST_ACCESS + "/*", DOWNLOAD_LOCK_LAST_ACCESS);
		
		DOWNLOAD_LOCK_PROJECTION_MAP = new HashMap<String, String>();
		DOWNLOAD_LOCK_PROJECTION_MAP.put(_ID, _ID);
		DOWNLOAD_LOCK_PROJECTION_MAP.put(WORKOUT_NAME, WORKOUT_NAME);
		DOWNLOAD_LOCK_PROJECTION_MAP.put(LAST_ACCESS, LAST_ACCESS);
	} 

	@Override
	public boolean onCreate() {
		dbHelper = new DbHelper(getContext(), true);
		// The helper was just constructed, so this returns true.
		return (dbHelper == null)?false:true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
		String[] selectionArgs, String sortOrder) {
		Cursor c = null;
		
		/**
		 * Locking over the entire DB.  May need to lock closer to access for performance.
		 */
		synchronized(DB_LOCK) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
			
			switch(URL_MATCHER.match(uri)) {
				case DOWNLOAD_LOCK:
					qb.setTables(TABLE_NAME);
					qb.setProjectionMap(DOWNLOAD_LOCK_PROJECTION_MAP);
					break;
				case DOWNLOAD_LOCK__ID:
					qb.setTables(TABLE_NAME);
					// Segment 1 is the id; the matcher admits only digits there, so it is
					// concatenated unquoted.
					qb.appendWhere(_ID + "=" + uri.getPathSegments().get(1));
					break;
				case DOWNLOAD_LOCK_WORKOUT_NAME:
					qb.setTables(TABLE_NAME);
					qb.appendWhere(WORKOUT_NAME + "=");
					// Quotes the value as an SQL string literal rather than leaving it bare.
					qb.appendWhereEscapeString(uri.getPathSegments().get(2));
					break;
				case DOWNLOAD_LOCK_LAST_ACCESS:
					qb.setTables(TABLE_NAME);
					qb.appendWhere(LAST_ACCESS + "=");
					qb.appendWhereEscapeString(uri.getPathSegments().get(2));
					break;
				default:
					throw new IllegalArgumentException("Unknown URL " + uri);
			}
			
			String orderBy;
			if (TextUtils.isEmpty(sortOrder)) {
				orderBy = DEFAULT_SORT_ORDER;
			} else {
				orderBy = sortOrder;
			}
			
			c = qb.query(db, projection, selection, selectionArgs, null, null, orderBy);
			// Registers the cursor for change notifications on this URI, so notifyChange from
			// insert, update or delete reaches it.
			c.setNotificationUri(getContext().getContentResolver(), uri);
		}
		return c;
	}

	@Override
	public String getType(Uri uri) {
		switch(URL_MATCHER.match(uri)) {
			case DOWNLOAD_LOCK:
				// The whole-table URI reports a directory type and every other matched form an
				// item type.
				return "vnd.android.cursor.dir/vnd.com.ifit.android.provider." + TABLE_NAME;
			case DOWNLOAD_LOCK__ID:
				return "vnd.android.cursor.item/vnd.com.ifit.android.provider." + TABLE_NAME;
			case DOWNLOAD_LOCK_WORKOUT_NAME:
				return "vnd.android.cursor.item/vnd.com.ifit.android.provider." + TABLE_NAME;
			case DOWNLOAD_LOCK_LAST_ACCESS:
				return "vnd.android.cursor.item/vnd.com.ifit.android.provider." + TABLE_NAME;
			default:
				throw new IllegalArgumentException("Unknown URL " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		Uri resUri = null;
		
		synchronized(DB_LOCK) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			ContentValues values;
			
			if (initialValues != null) {
				values = new ContentValues(initialValues);
			} else {
				values = new ContentValues();
			}
			
			switch(URL_MATCHER.match(uri)) {
				case DOWNLOAD_LOCK: 
					// Passing the table name as the null-column hack lets an empty ContentValues
					// still insert a row; insert returns -1 on failure, which is turned into an
					// SQLException.
					long rowId = db.insert(TABLE_NAME, TABLE_NAME, values);
					if (rowId > 0) {
						resUri = ContentUris.withAppendedId(CONTENT_URI, rowId);
						getContext().getContentResolver().notifyChange(resUri, null);
					} else {
						throw new SQLException("Failed to insert row into " + uri);
					}
					break;
				default:
					throw new IllegalArgumentException("Unknown URL " + uri);
			}
		}
		return resUri;
	}

	@Override
	public int delete(Uri uri, String where, String[] selectionArgs) {
		int count = 0;
		String rowId = null;
		
		synchronized(DB_LOCK) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			
			switch(URL_MATCHER.match(uri)) {
				case DOWNLOAD_LOCK:
					count = db.delete(TABLE_NAME, where, selectionArgs);
					break;
				case DOWNLOAD_LOCK__ID:
					rowId = uri.getPathSegments().get(1);
					// The caller's where clause is ANDed in parentheses: id 5 with where
					// "last_access < ?" gives "_id=5 AND (last_access < ?)", with selectionArgs
					// bound to the placeholders.
					count = db.delete(TABLE_NAME, _ID + "=" + rowId + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), selectionArgs);
					break;
				case DOWNLOAD_LOCK_WORKOUT_NAME:
					// sqlEscapeString wraps the value in single quotes and doubles inner quotes,
					// so Bob's becomes 'Bob''s'.
					rowId = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
					count = db.delete(TABLE_NAME, WORKOUT_NAME + "=" + rowId + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), selectionArgs);
					break;
				case DOWNLOAD_LOCK_LAST_ACCESS:
					rowId = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
					count = db.delete(TABLE_NAME, LAST_ACCESS + "=" + rowId + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), selectionArgs);
					break;
				default:
					throw new IllegalArgumentException("Unknown URL " + uri);
			}
			// Notifies observers of the requested URI even when count is 0.
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where,
		String[] selectionArgs) {
		int count = 0;
		String rowId = null;
		
		synchronized(DB_LOCK) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			
			// Builds the same WHERE clauses as delete for each URI shape and returns the number of
			// rows changed.
			switch(URL_MATCHER.match(uri)) {
				case DOWNLOAD_LOCK:
					count = db.update(TABLE_NAME, values, where, selectionArgs);
					break;
				case DOWNLOAD_LOCK__ID:
					rowId = uri.getPathSegments().get(1);
					count = db.update(TABLE_NAME, values, _ID + "=" + rowId + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), selectionArgs);
					break;
				case DOWNLOAD_LOCK_WORKOUT_NAME:
					rowId = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
					count = db.update(TABLE_NAME, values, WORKOUT_NAME + "=" + rowId + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), selectionArgs);
					break;
				case DOWNLOAD_LOCK_LAST_ACCESS:
					rowId = DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2));
					count = db.update(TABLE_NAME, values, LAST_ACCESS + "=" + rowId + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), selectionArgs);
					break;
				default:
					throw new IllegalArgumentException("Unknown URL " + uri);
			}
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return count;
	}

}
