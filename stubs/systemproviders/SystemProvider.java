/*
 * Stand-in for the Android system's contacts and media providers, which Robolectric lacks:
 * one SQLite-backed ContentProvider, registered by the start command and the tests for the
 * authorities com.android.contacts and media, holding the columns this project reads and
 * writes. It starts empty; values always travel as SQL parameters. Like the system's, it
 * refuses to update a contact unless the app holds WRITE_CONTACTS.
 */
package systemproviders;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SystemProvider extends ContentProvider {
    private static final String[] SCHEMA = {
            "CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                    + " custom_ringtone TEXT, starred INTEGER DEFAULT 0, times_contacted INTEGER DEFAULT 0,"
                    + " last_time_contacted INTEGER DEFAULT 0, has_phone_number INTEGER DEFAULT 0)",
            "CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                    + " artist TEXT, album TEXT, album_id INTEGER, duration INTEGER, mime_type TEXT,"
                    + " is_music INTEGER DEFAULT 1, is_alarm INTEGER DEFAULT 0,"
                    + " is_notification INTEGER DEFAULT 0, is_ringtone INTEGER DEFAULT 0)",
            "CREATE VIEW albums AS SELECT album_id AS _id, album, artist, COUNT(*) AS numsongs"
                    + " FROM audio WHERE is_music != 0 GROUP BY album_id",
            "CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, _data TEXT)",
            "CREATE TABLE members (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER,"
                    + " audio_id INTEGER, play_order INTEGER)"};

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The database lives in memory only, so every row is gone when the process ends, unlike
        // the system's providers, which keep their data on disk.
        db = SQLiteDatabase.create(null);
        for (String statement : SCHEMA) {
            db.execSQL(statement);
        }
        return true;
    }

    /**
     * The table behind a URI: content://com.android.contacts/contacts[/id], and under
     * content://media/external/audio/: media[/id], albums[/id], playlists[/id] and
     * playlists/id/members.
     */
    private static String table(Uri uri) {
        // Any authority other than media reads as contacts and any unknown media path as audio,
        // where the system's providers reject a URI they do not know.
        if (!"media".equals(uri.getAuthority())) {
            return "contacts";
        }
        List<String> path = uri.getPathSegments();
        switch (path.get(2)) {
            case "albums":
                return "albums";
            case "playlists":
                return path.size() > 4 ? "members" : "playlists";
            default:
                return "audio";
        }
    }

    /** The column and value that a URI's path narrows to (a row's _id, a playlist's members), or null. */
    private static String[] filter(Uri uri) {
        if (table(uri).equals("members")) {
            return new String[]{"playlist_id", uri.getPathSegments().get(3)};
        }
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? new String[]{"_id", last} : null;
    }

    private static String where(Uri uri, String selection) {
        String[] filter = filter(uri);
        if (filter == null) {
            return selection;
        }
        return filter[0] + " = ?" + (selection == null ? "" : " AND (" + selection + ")");
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String[] filter = filter(uri);
        if (filter != null) {
            args.add(filter[1]);
        }
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        return args.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db.query(table(uri), projection, where(uri, selection), whereArgs(uri, selectionArgs),
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String[] filter = filter(uri);
        if (filter != null && filter[0].equals("playlist_id")) {
            values.put(filter[0], filter[1]);
        }
        long id = db.insert(table(uri), null, values);
        if (id == -1) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Only contact updates are checked here; the system's contacts provider also requires
        // READ_CONTACTS to query and WRITE_CONTACTS to insert or delete.
        if (table(uri).equals("contacts") && getContext().checkCallingOrSelfPermission(
                Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Updating a contact requires " + Manifest.permission.WRITE_CONTACTS);
        }
        int count = db.update(table(uri), values, where(uri, selection), whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete(table(uri), where(uri, selection), whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub, where the system's providers return the MIME type of a row or
        // a directory.
        return null;
    }
}
