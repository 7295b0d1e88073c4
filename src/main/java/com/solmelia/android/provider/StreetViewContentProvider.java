/*
 * Maps two URI shapes through URL_MATCHER: the whole table, and one row by numeric id. query,
 * update and delete add an id condition for the second shape, while insert accepts only the first.
 * Each operation opens the database through dbHelper inside the lock and then notifies the content
 * resolver for the URI it changed. Queries go through SQLiteQueryBuilder with a projection map and
 * default to ascending _id order.
 */
package com.solmelia.android.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.solmelia.android.db.DbHelper;

import java.util.HashMap;

/**
 * Content provider over the street_view table: one row per downloaded street view image. It
 * shares the streetview database with DownloadLockContentProvider, so every operation holds that
 * provider's DB_LOCK monitor too.
 */
public class StreetViewContentProvider extends ContentProvider {
	private static final String TABLE_NAME = "street_view";
	private static final String AUTHORITY = "com.solmelia.android.provider.streetviewcontentprovider";
	/**
	 * Match codes returned by URL_MATCHER: 1 for the table URI and 2 for a single row URI.
	 */
	private static final int STREET_VIEW = 1;
	private static final int STREET_VIEW__ID = 2;
	private static final UriMatcher URL_MATCHER;
	/**
	 * Set in onCreate and used by every operation to open the database.
	 */
	private DbHelper dbHelper;
	
	public static final String _ID = "_id";
	public static final String WORKOUT = "workout";
	/**
	 * Miles along the workout, a REAL column, so text arguments compare as numbers.
	 */
	public static final String DISTANCE = "distance";
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
	public static final String PATH = "path";
	public static final String REQUEST_URI = "request_uri";
	public static final String DOWNLOAD_DATE = "download_date";
	
	//content://[AUTHORITY]/[PATH]
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
	
	/**
	 * Used whenever the caller passes a null or empty sort order.
	 */
	public static final String DEFAULT_SORT_ORDER = "_id ASC";
	
	/**
	 * With this map set, SQLiteQueryBuilder rejects projection columns it doesn't list, and a null
	 * projection returns the mapped columns.
	 */
	private static HashMap<String, String> STREET_VIEW_PROJECTION_MAP;
	
	static {
		URL_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
		
		URL_MATCHER.addURI(AUTHORITY, TABLE_NAME, STREET_VIEW);
		// "#" matches only a numeric segment, which is why the id can be concatenated unquoted
		// further down.
		URL_MATCHER.addURI(AUTHORITY, TABLE_NAME + "/#", STREET_VIEW__ID);
		
		// Each column maps to itself.
		STREET_VIEW_PROJECTION_MAP = new HashMap<String, String>();
		STREET_VIEW_PROJECTION_MAP.put(_ID, _ID);
		STREET_VIEW_PROJECTION_MAP.put(WORKOUT, WORKOUT);
		STREET_VIEW_PROJECTION_MAP.put(DISTANCE, DISTANCE);
		STREET_VIEW_PROJECTION_MAP.put(LATITUDE, LATITUDE);
		STREET_VIEW_PROJECTION_MAP.put(LONGITUDE, LONGITUDE);
		STREET_VIEW_PROJECTION_MAP.put(PATH, PATH);
		STREET_VIEW_PROJECTION_MAP.put(REQUEST_URI, REQUEST_URI);
		STREET_VIEW_PROJECTION_MAP.put(DOWNLOAD_DATE, DOWNLOAD_DATE);
	}

	@Override
	public boolean onCreate() {
		// Copies the streetview database from the assets when it is not there yet.
		dbHelper = new DbHelper(getContext(), true);
		// Returning true reports that the provider started.
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
		String[] selectionArgs, String sortOrder) {
		Cursor c = null;
		
		synchronized(DownloadLockContentProvider.DB_LOCK) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
			qb.setTables(TABLE_NAME);
			qb.setProjectionMap(STREET_VIEW_PROJECTION_MAP);
			
			switch(URL_MATCHER.match(uri)) {
				case STREET_VIEW:
					break;
				case STREET_VIEW__ID:
					// Segment 1 is the id: for .../street_view/5 the segments are "street_view"
					// and "5". appendWhere combines this condition with the caller's selection
					// using AND.
					qb.appendWhere(_ID + "=" + uri.getPathSegments().get(1));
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
			// The cursor watches the requested URI, so the notifyChange calls in insert, update
			// and delete let observers requery.
			c.setNotificationUri(getContext().getContentResolver(), uri);
		}
		return c;
	}

	@Override
	public String getType(Uri uri) {
		switch(URL_MATCHER.match(uri)) {
			case STREET_VIEW:
				// The dir type is for the table URI and the item type for a single row.
				return "vnd.android.cursor.dir/vnd.com.solmelia.android.provider." + TABLE_NAME;
			case STREET_VIEW__ID:
				return "vnd.android.cursor.item/vnd.com.solmelia.android.provider." + TABLE_NAME;
			default:
				throw new IllegalArgumentException("Unknown URL " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		Uri resUri = null;
		
		synchronized(DownloadLockContentProvider.DB_LOCK) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			ContentValues values;
			
			if (initialValues != null) {
				// The values are copied, so the caller's ContentValues are left unchanged.
				values = new ContentValues(initialValues);
			} else {
				values = new ContentValues();
			}
			
			// Only the whole-table uri accepts inserts.
			switch(URL_MATCHER.match(uri)) {
				case STREET_VIEW:
					// PATH is the null column hack: if values is empty, a row is inserted with a
					// NULL path instead of the insert failing.
					long rowId = db.insert(TABLE_NAME, PATH, values);
					// SQLiteDatabase.insert returns -1 on error, which is turned into an
					// SQLException here.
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
		
		synchronized(DownloadLockContentProvider.DB_LOCK) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			
			switch(URL_MATCHER.match(uri)) {
				case STREET_VIEW:
					// A null where deletes every row, and the returned count reflects that.
					count = db.delete(TABLE_NAME, where, selectionArgs);
					break;
				case STREET_VIEW__ID:
					String rowId = uri.getPathSegments().get(1);
					// Example: .../street_view/5 with the where "workout=?" becomes "_id=5 AND
					// (workout=?)"; the parentheses keep an OR inside where from escaping the id
					// condition.
					count = db.delete(TABLE_NAME, _ID + "=" + rowId + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), selectionArgs);
					break;
				default:
					throw new IllegalArgumentException("Unknown URL " + uri);
			}
			// Observers are notified even when nothing was deleted.
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where,
		String[] selectionArgs) {
		int count = 0;
		
		synchronized(DownloadLockContentProvider.DB_LOCK) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			
			switch(URL_MATCHER.match(uri)) {
				case STREET_VIEW:
					count = db.update(TABLE_NAME, values, where, selectionArgs);
					break;
				case STREET_VIEW__ID:
					String rowId = uri.getPathSegments().get(1);
					// Built the same way as in delete, so the caller's where only narrows the
					// given row.
					count = db.update(TABLE_NAME, values, _ID + "=" + rowId + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), selectionArgs);
					break;
				default:
					throw new IllegalArgumentException("Unknown URL " + uri);
			}
			// Like delete, this notifies observers whatever the count.
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return count;
	}

}
