// Stand-in for the device's MediaStore provider (authority "media"). Under Robolectric nothing answers that authority:
// the tests and the launcher register this one (Robolectric.setupContentProvider(MediaProvider.class, "media")); the
// app's manifest never declares it. Images and videos are two tables of an in-memory SQLite database, each row
// pointing at a real file (_data). Uris: content://media/<volume>/{images|video}/media[/<id>].
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class MediaProvider extends ContentProvider {
    private static final List<String> TEXT = Arrays.asList("_data", "_display_name", "mime_type", "relative_path",
            "title", "bucket_display_name");
    private static final List<String> INTEGER = Arrays.asList("date_added", "date_modified", "datetaken", "duration",
            "width", "height", "_size", "orientation", "is_pending");
    private SQLiteDatabase mDb;

    @Override
    public boolean onCreate() {
        // The rows live only in memory and vanish with the provider, while the device's MediaStore
        // keeps its rows on disk and also lists files it finds by scanning storage; here only rows
        // inserted through this provider exist.
        mDb = SQLiteDatabase.create(null);
        StringBuilder cols = new StringBuilder("_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String c : TEXT) cols.append(',').append(c).append(" TEXT");
        for (String c : INTEGER) cols.append(',').append(c).append(" INTEGER");
        mDb.execSQL("CREATE TABLE images (" + cols + ")");
        mDb.execSQL("CREATE TABLE video (" + cols + ")");
        return true;
    }

    /** "images" or "video" for a media Uri. */
    private static String table(Uri uri) {
        List<String> s = uri.getPathSegments();
        // The volume segment (first path segment) is not checked, so every volume name reaches the
        // same two tables, whereas the device's MediaStore keeps its volumes apart.
        if (s.size() >= 3 && s.size() <= 4 && "media".equals(s.get(2))
                && ("images".equals(s.get(1)) || "video".equals(s.get(1)))) {
            return s.get(1);
        }
        throw new IllegalArgumentException("Unknown media Uri " + uri);
    }

    private static String where(Uri uri, String selection) {
        List<String> s = uri.getPathSegments();
        if (s.size() < 4) return selection;
        String byId = "_id=" + Long.parseLong(s.get(3));
        return TextUtils.isEmpty(selection) ? byId : byId + " AND (" + selection + ")";
    }

    /** The values of the known columns only. */
    private static ContentValues known(ContentValues values) {
        ContentValues v = new ContentValues(values);
        for (String key : values.keySet()) {
            if (!TEXT.contains(key) && !INTEGER.contains(key)) v.remove(key);
        }
        return v;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Cursor cursor = mDb.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        String table = table(uri);
        if (uri.getPathSegments().size() < 4) return "vnd.android.cursor.dir/" + ("images".equals(table) ? "image" : "video");
        try (Cursor c = mDb.query(table, new String[]{"mime_type"}, where(uri, null), null, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Adds a row; without _data a new empty file is made under relative_path, or Pictures / Movies. */
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        String table = table(uri);
        boolean image = "images".equals(table);
        ContentValues v = known(values == null ? new ContentValues() : values);
        long now = System.currentTimeMillis() / 1000;
        if (!v.containsKey("date_added")) v.put("date_added", now);
        if (!v.containsKey("date_modified")) v.put("date_modified", now);
        String data = v.getAsString("_data");
        if (data == null) {
            String rel = v.getAsString("relative_path");
            File dir = rel != null ? new File(Environment.getExternalStorageDirectory(), rel)
                    : Environment.getExternalStoragePublicDirectory(image ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
            String name = v.getAsString("_display_name");
            if (TextUtils.isEmpty(name)) name = System.currentTimeMillis() + (image ? ".jpg" : ".mp4");
            File file = uniqueFile(dir, name);
            try {
                dir.mkdirs();
                if (!file.createNewFile()) return null;
            } catch (IOException e) {
                return null;
            }
            data = file.getAbsolutePath();
            v.put("_data", data);
        }
        File file = new File(data);
        v.put("_display_name", file.getName());
        if (!v.containsKey("title")) v.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        // _size is read from the file once, at insert, and nothing here reads width, height or
        // duration from the file, which the device's MediaStore fills in when it scans the media.
        v.put("_size", file.length());
        long id = mDb.insert(table, null, v);
        if (id < 0) return null;
        Uri row = ContentUris.withAppendedId(Uri.parse("content://media/external/" + table + "/media"), id);
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    private static File uniqueFile(File dir, String name) {
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name, ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; file.exists(); i++) file = new File(dir, base + " (" + i + ")" + ext);
        return file;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        ContentValues v = known(values == null ? new ContentValues() : values);
        if (v.size() == 0) return 0;
        int n = mDb.update(table(uri), v, where(uri, selection), selectionArgs);
        if (n > 0) getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    /** Removes the rows and their files. */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        String table = table(uri), where = where(uri, selection);
        try (Cursor c = mDb.query(table, new String[]{"_data"}, where, selectionArgs, null, null, null)) {
            while (c.moveToNext()) {
                if (!c.isNull(0)) new File(c.getString(0)).delete();
            }
        }
        int n = mDb.delete(table, where, selectionArgs);
        if (n > 0) getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    /** Opens the row's file with the mode asked for ("r", "w", "rw", "wt", ...). */
    @Nullable
    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        String data = null;
        if (uri.getPathSegments().size() == 4) {
            try (Cursor c = mDb.query(table(uri), new String[]{"_data"}, where(uri, null), null, null, null, null)) {
                if (c.moveToFirst()) data = c.getString(0);
            }
        }
        if (data == null) throw new FileNotFoundException("No media file for " + uri);
        File file = new File(data);
        if (mode.contains("w")) file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}
