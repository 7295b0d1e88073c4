package com.solmelia.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A Helper class that manages database operations, creation, opening and closing, and the upgrade / downgrade process
 */
public class DbHelper extends SQLiteOpenHelper {

    /**
     * The name of the database we are using in our project
     */
    private static String DB_NAME = "streetview.sqlite";

    /**
     * The application context from which we can read in our assets
     */
    private final Context myContext;

    public final static String TAG = "DbHelper";

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets
     * and resources
     */
    public DbHelper(Context context) {
        // Version 1 with empty onCreate and onUpgrade: the schema comes only from the asset file
        // copied in.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    public DbHelper(Context context, boolean copy) {
        this(context);
        if (copy) {
            try {
                copyDatabaseFile();
            }
            catch (IOException e) {
                // A failed copy is only logged, so the helper may go on to open an empty database.
                Log.d(TAG, e.getClass().getCanonicalName() + " caught in DbHelper.DbHelper(Context, boolean)");
            }
        }
    }

    /**
     * Copies the database from the assets into the application database folder if it doesn't exist there yet
     *
     * @throws IOException
     */
    public void copyDatabaseFile() throws IOException {

        // If database does not exist, we CREATE this database by getting it from assets
        SQLiteDatabase checkDB = null;
        // Copies only when the file cannot be opened, so an existing database is never
        // overwritten.
        if (!checkDataBaseExistence()) {

            Log.d(TAG, "Database doesn't exist. Copying the database.");

            // By calling this method one empty database is created in the default System path
            // of our application, and we are able to overwrite that database with our database.
            try {

                // Opening the helper first creates the databases folder and an empty file, which
                // the FileOutputStream below then overwrites.
                checkDB = this.getReadableDatabase();
                if (checkDB != null) {
                    // close the database
                    checkDB.close();
                }
            }

            catch(SQLiteException e) {
                // database doesn't exist yet.
                Log.e(TAG, "There was a problem opening the streetview database in DbHelper.copyDatabaseFile()");
            }


            // The asset must have the same name as the database file.
            InputStream sourceStream = this.myContext.getAssets().open(DB_NAME);

            // Path to the just created empty database
            String dbFilePath = myContext.getDatabasePath(DB_NAME).getPath();

            // Open an empty data stream (the Database)
            OutputStream dbStream = new FileOutputStream(dbFilePath);

            byte buffer[] = new byte[1024];
            int length;

            // Write database file contents to buffer and write the filled buffers out to the database file
            while((length = sourceStream.read(buffer)) > 0) {
                dbStream.write(buffer, 0, length);
            }

            dbStream.flush();
            dbStream.close();
            sourceStream.close();
        }
    }

    /**
     * Checks to see if the database file exists within the Android database folder already
     */
    private boolean checkDataBaseExistence() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = myContext.getDatabasePath(DB_NAME).getPath();
            // Any SQLiteException, such as a missing or unreadable file, counts as not existing.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

        }
        catch(SQLiteException sqlException) {
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return (checkDB == null) ? false : true;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
