/*
 * Creates the recording table on first use, then reads and writes it through one writable
 * connection kept in a field. openDataBase must run before insertRecording, getRecording or
 * deleteRecording, since all of them use that field. Rows come back as recording models.
 */
package com.mivolin.voicetotextspeechtotext;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

// The saved speeches: one table of recordings
public class KBINSTFH_SqlLiteDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "recordings.db";
    private static final String TABLE_RECORDING = "recording";
    private SQLiteDatabase database;

    public KBINSTFH_SqlLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id grows with each insert, so sorting by it gives save order.
        db.execSQL("CREATE TABLE " + TABLE_RECORDING + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, date TEXT, duration TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() {
        database = getWritableDatabase();
    }

    public long insertRecording(String title, String date, String duration) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("date", date);
        values.put("duration", duration);
        // Returns the new row id, or -1 if the insert fails.
        return database.insert(TABLE_RECORDING, null, values);
    }

    // Newest first
    public List<KBINSTFH_RecordingModel> getRecording() {
        List<KBINSTFH_RecordingModel> recordingModelList = new ArrayList<>();
        // Passing null for the columns selects all of them in table order, which the index-based
        // reads below rely on: 0 id, 1 title, 2 date, 3 duration.
        Cursor cursor = database.query(TABLE_RECORDING, null, null, null, null, null, "id DESC");
        while (cursor.moveToNext()) {
            recordingModelList.add(new KBINSTFH_RecordingModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return recordingModelList;
    }

    public boolean deleteRecording(String id) {
        // The id arrives as text and is bound to the placeholder; true means at least one row was
        // removed.
        return database.delete(TABLE_RECORDING, "id = ?", new String[]{id}) > 0;
    }
}
