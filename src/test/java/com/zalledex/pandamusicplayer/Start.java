/*
 * Launches a screen of the app as a JUnit run. One provider class is registered for contacts and
 * media, contact permissions are granted, and rows are inserted through the resolver. An intent
 * built from system properties then drives the named activity through setup and visible. The main
 * looper is pumped so posted work finishes, and the decor view is drawn into a bitmap and saved as
 * a PNG.
 */
package com.zalledex.pandamusicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;

import com.zalledex.pandamusicplayer.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import systemproviders.SystemProvider;

/**
 * README's start command, not a test: starts the app under Robolectric as Android would, the
 * manifest's ListenerApp and then MainActivity, or the activity named by -Dactivity with the
 * intent data -Ddata (a URI or a file path), over the provider stand-in seeded with sample
 * contacts and songs; writes target/screenshot.png of the started screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One provider class answers both authorities. This must come before the inserts below,
        // which go through the resolver.
        Robolectric.setupContentProvider(SystemProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(SystemProvider.class, MediaStore.AUTHORITY);
        // Granted before launch so the activity finds contact access already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // Each row is name, has-phone flag, starred flag; Cyd has no phone.
        String[][] contacts = {{"Ann Lee", "1", "1"}, {"Bob Stone", "1", "0"}, {"Cyd Marsh", "0", "0"}};
        for (String[] contact : contacts) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.DISPLAY_NAME, contact[0]);
            values.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, contact[1]);
            values.put(ContactsContract.Contacts.STARRED, contact[2]);
            app.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
        }
        // Fields are title, artist, album and album id; both Harbour songs share album id 1.
        String[][] songs = {{"Morning Light", "The Lanterns", "Harbour", "1"},
                {"Tidewater", "The Lanterns", "Harbour", "1"}, {"Slow River", "June Avery", "Fields", "2"}};
        for (String[] song : songs) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.TITLE, song[0]);
            values.put(MediaStore.Audio.Media.ARTIST, song[1]);
            values.put(MediaStore.Audio.Media.ALBUM, song[2]);
            values.put(MediaStore.Audio.Media.ALBUM_ID, Long.parseLong(song[3]));
            values.put(MediaStore.Audio.Media.DATA, "/sdcard/Music/" + song[0] + ".mp3");
            app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }

        String name = System.getProperty("activity", MainActivity.class.getName());
        String data = System.getProperty("data", "");
        Intent intent = data.isEmpty() ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_EDIT, data.contains(":") ? Uri.parse(data) : Uri.fromFile(new File(data)));
        intent.setClassName(app, name);
        // An unknown name fails in Class.forName, and a non-Activity class fails in asSubclass.
        // visible attaches the window so the decor view gets a size.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().visible().get();
        // Screens may load on a worker thread (the ringtone editor does): let them settle.
        for (int i = 0; i < 20; i++) {
            // Real sleeping lets worker threads progress, and idle then runs what they posted,
            // about half a second over 20 rounds.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View screen = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the screen must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + name + "; screenshot: " + out.getAbsolutePath());
    }
}
