/*
 * Holds process-wide static settings and state, plus three routines that mark a stored audio file
 * as an alarm, notification or ringtone. Each routine finds the MediaStore rows whose file path
 * equals the given path and rewrites their title, MIME type and type flags. It then points the
 * matching system default sound at the first row's content URI and shows a toast. If no row
 * matches, nothing changes and no toast appears. The fields are plain mutable statics with no
 * synchronization, and ThemeUtils reads the two default colors from here.
 */
package com.zalledex.pandamusicplayer.settings;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zalledex.pandamusicplayer.R;

import java.io.File;

public final class RingtoneUtils {

    /**
     * The four public directories are resolved once, when the class is first loaded.
     */
    public static final String musicDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath();

    public static final String alarmDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS).getAbsolutePath();

    public static final String notificationDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS).getAbsolutePath();

    public static final String ringtoneDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getAbsolutePath();

    public static int maxSampleCount = 5;

    public static int sortMode = 1;

    public static int displayMode = 2;

    public static int lastAlarmId;

    /**
     * Starts as the alarm directory path, and reassigning it leaves alarmDirectory unchanged.
     */
    public static String defaultAlarmPath = alarmDirectory;

    public static String defaultNotificationPath = notificationDirectory;

    public static boolean isRepeating = false;

    public static int selectedTheme = 0;

    public static boolean isShuffled = false;

    /**
     * Copied from maxSampleCount when the class is initialized, so later changes to maxSampleCount
     * do not reach this field.
     */
    public static int defaultSampleCount = maxSampleCount;

    public static String sortOrderDefault = "0";

    public static String defaultRingtonePath = ringtoneDirectory;

    public static String defaultMusicPath = musicDirectory;

    public static boolean isScanning = false;

    public static boolean showArtwork = true;

    /**
     * Zero until assigned elsewhere; ThemeUtils.getDefaultPrimaryColor returns this value as is.
     */
    public static int defaultPrimaryColor;

    /**
     * Like the primary color, this is zero until assigned and is read by
     * ThemeUtils.getDefaultAccentColor.
     */
    public static int defaultAccentColor;

    public static String audioExtension = ".mp3";

    public static boolean isLoading = false;

    public static boolean isDarkTheme = false;

    public static boolean isPlaying = false;

    public static int currentIndex;

    public static int visibleCount = 0;

    public static int pendingSelections = 0;

    public static void setAsAlarm(String pathname, String title, Context ctx){
        Uri base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = ctx.getContentResolver();
        // Selects every column of the rows whose DATA path equals pathname, ordered by _ID so that
        // the first row has the lowest id.
        Cursor cursor = resolver.query(base, null, MediaStore.MediaColumns.DATA + "=?", new String[]{pathname}, MediaStore.MediaColumns._ID);
        // An empty result skips all changes, and the cursor is closed either way.
        if (cursor.moveToFirst()) {
            // Column 0 of the row is read as the audio id and parsed when the URI is built; a
            // non-numeric value would throw NumberFormatException there.
            final String audioId = cursor.getString(0);
            File file = new File(pathname);
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, title);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
            // Only IS_ALARM is set to true, and the other three flags are cleared so the row
            // counts as an alarm sound alone.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            // The update uses the same path filter, so every row with that path gets these values,
            // not just the first.
            ctx.getContentResolver().update(base, values, MediaStore.MediaColumns.DATA + "=?", new String[]{pathname});
            Uri ringtoneUri = ContentUris.withAppendedId(base, Long.valueOf(audioId));
            // Writing the system default alarm needs permission to change system settings; without
            // it the platform throws a SecurityException and the toast is not shown.
            RingtoneManager.setActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_ALARM, ringtoneUri);
            Toast.makeText(ctx, ctx.getText(R.string.set_alarm_successful), Toast.LENGTH_SHORT).show();
        }
        cursor.close();
    }

    /**
     * Same steps as setAsAlarm, except that only IS_NOTIFICATION is set and the default
     * notification sound is replaced.
     */
    public static void setAsNotification(String pathname, String title, Context ctx){
        Uri base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = ctx.getContentResolver();
        Cursor cursor = resolver.query(base, null, MediaStore.MediaColumns.DATA + "=?", new String[]{pathname}, MediaStore.MediaColumns._ID);
        if (cursor.moveToFirst()) {
            final String audioId = cursor.getString(0);
            File file = new File(pathname);
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, title);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            ctx.getContentResolver().update(base, values, MediaStore.MediaColumns.DATA + "=?", new String[]{pathname});
            Uri ringtoneUri = ContentUris.withAppendedId(base, Long.valueOf(audioId));
            RingtoneManager.setActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
            Toast.makeText(ctx, ctx.getText(R.string.set_notification_successful), Toast.LENGTH_SHORT).show();
        }
        cursor.close();
    }

    /**
     * Same steps as setAsAlarm, except that only IS_RINGTONE is set and the default phone ringtone
     * is replaced.
     */
    public static void setAsRingtone(String pathname, String title, Context ctx){
        Uri base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = ctx.getContentResolver();
        Cursor cursor = resolver.query(base, null, MediaStore.MediaColumns.DATA + "=?", new String[]{pathname}, MediaStore.MediaColumns._ID);
        if (cursor.moveToFirst()) {
            final String audioId = cursor.getString(0);
            File file = new File(pathname);
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, title);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            ctx.getContentResolver().update(base, values, MediaStore.MediaColumns.DATA + "=?", new String[]{pathname});
            Uri ringtoneUri = ContentUris.withAppendedId(base, Long.valueOf(audioId));
            RingtoneManager.setActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_RINGTONE, ringtoneUri);
            Toast.makeText(ctx, ctx.getText(R.string.set_ringtone_successful), Toast.LENGTH_SHORT).show();
        }
        cursor.close();
    }

}
