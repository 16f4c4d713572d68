/*
 * A stand-in for the device's media store (the MediaStore content provider). Under Robolectric there
 * is no media store: on a device it is the system's provider, so it is not rebuilt here, only stood in
 * for. The README's start and the tests register it at the "media" authority (MediaStore.AUTHORITY)
 * with Robolectric.setupContentProvider(MediaProvider.class, "media"), as a device has it; the app's
 * manifest does not name it. Rows live in SQLite, files in the provider's files folder, and
 * MediaStore.createDeleteRequest gets a PendingIntent that deletes the rows when it is sent.
 */
package com.android.providers.media;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class MediaProvider extends ContentProvider {

    private static final String TABLE = "files";
    private static final String ACTION_CONFIRM_DELETE = "com.android.providers.media.CONFIRM_DELETE";
    private static final String EXTRA_URIS = "uris";

    private SQLiteOpenHelper helper;
    private File folder;
    private int requestCode;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        folder = new File(context.getFilesDir(), "media");
        folder.mkdirs();
        helper = new SQLiteOpenHelper(context, "media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " _display_name TEXT, mime_type TEXT, relative_path TEXT, _data TEXT,"
                        + " date_added INTEGER, date_modified INTEGER, orientation INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The confirm step of a delete request: the PendingIntent from call() is a broadcast to this.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ArrayList<Uri> uris = intent.getParcelableArrayListExtra(EXTRA_URIS);
                for (Uri uri : uris) delete(uri, null, null);
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_CONFIRM_DELETE);
        if (Build.VERSION.SDK_INT >= 33) {
            context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(receiver, filter);
        }
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String relativePath = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        if (relativePath != null && !relativePath.endsWith("/")) {
            row.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath + "/");
        }
        long now = System.currentTimeMillis() / 1000;
        row.put(MediaStore.MediaColumns.DATE_ADDED, now);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, now);
        SQLiteDatabase db = helper.getWritableDatabase();
        long id = db.insert(TABLE, null, row);
        // The file is named by the row's id, so two items with the same display name stay apart.
        ContentValues data = new ContentValues();
        data.put(MediaStore.MediaColumns.DATA, new File(folder, id + "_" + row.getAsString(
                MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
        db.update(TABLE, data, "_id = ?", new String[]{String.valueOf(id)});
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, where(uri, selection),
                selectionArgs(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = column(uri, MediaStore.MediaColumns.DATA);
        if (path == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        String[] args = selectionArgs(uri, selectionArgs);
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{MediaStore.MediaColumns.DATA}, where, args,
                null, null, null);
        while (cursor.moveToNext()) {
            if (cursor.getString(0) != null) new File(cursor.getString(0)).delete();
        }
        cursor.close();
        return db.delete(TABLE, where, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(TABLE, values, where(uri, selection),
                selectionArgs(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        return column(uri, MediaStore.MediaColumns.MIME_TYPE);
    }

    // MediaStore.createDeleteRequest calls "create_delete_request" with the uris as ClipData under
    // "clip_data" and reads the PendingIntent from "result".
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) return super.call(method, arg, extras);
        ClipData clipData = extras.getParcelable("clip_data");
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < clipData.getItemCount(); i++) uris.add(clipData.getItemAt(i).getUri());
        Context context = getContext();
        Intent intent = new Intent(ACTION_CONFIRM_DELETE).setPackage(context.getPackageName())
                .putParcelableArrayListExtra(EXTRA_URIS, uris);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getBroadcast(context, ++requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return result;
    }

    // An item uri (.../media/<id>) names its row, combined with the given selection.
    private static String where(Uri uri, String selection) {
        return isItem(uri) ? DatabaseUtils.concatenateWhere("_id = ?", selection) : selection;
    }

    private static String[] selectionArgs(Uri uri, String[] selectionArgs) {
        if (!isItem(uri)) return selectionArgs;
        String[] id = {uri.getLastPathSegment()};
        return selectionArgs == null ? id : DatabaseUtils.appendSelectionArgs(id, selectionArgs);
    }

    private static boolean isItem(Uri uri) {
        return uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
    }

    private String column(Uri uri, String column) {
        Cursor cursor = query(uri, new String[]{column}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
