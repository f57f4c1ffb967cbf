/*
 * Screen tests for the contact chooser and the contact manager, run against one provider class
 * registered for contacts and media. Each test seeds a ringtone row named Bells and four contacts,
 * then starts a screen with or without the contact permissions already granted. Helpers read names
 * from the list adapter's cursor rows, tap a row by name, grant a pending permission request, and
 * answer the ringtone picker the manager launches. Results are checked by reading CUSTOM_RINGTONE
 * back through the resolver and by the latest toast.
 */
package com.zalledex.pandamusicplayer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Pair;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalledex.pandamusicplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import systemproviders.SystemProvider;

/** ChooseContactActivity and ContactManager over the provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {
    private static final Uri CONTACTS = ContactsContract.Contacts.CONTENT_URI;
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    /**
     * Content URI of the seeded Bells row; it is also the value written as a contact's ringtone.
     */
    private Uri bells;
    /**
     * Contact URIs returned by insert: Ann starts with no ringtone, Dana with Bells.
     */
    private Uri ann;
    private Uri dana;

    @Before
    public void seed() {
        Robolectric.setupContentProvider(SystemProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(SystemProvider.class, MediaStore.AUTHORITY);
        ContentValues tone = new ContentValues();
        tone.put(MediaStore.MediaColumns.TITLE, "Bells");
        tone.put(MediaStore.MediaColumns.DATA, "/sdcard/Ringtones/bells.mp3");
        bells = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, tone);
        // The tone's sound, as the media player finds it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), bells),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Ann: phone, not starred. Bob: phone, starred. Cyd: no phone, starred. Dana: phone, not
        // starred, ringtone Bells.
        ann = contact("Ann", 1, 0, null);
        contact("Bob", 1, 1, null);
        contact("Cyd", 0, 1, null);
        dana = contact("Dana", 1, 0, bells.toString());
    }

    private Uri contact(String name, int hasPhone, int starred, String ringtone) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        values.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, hasPhone);
        values.put(ContactsContract.Contacts.STARRED, starred);
        // A null ringtone is stored as an explicit null, which ringtoneOf reads back as null.
        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtone);
        return resolver.insert(CONTACTS, values);
    }

    private String ringtoneOf(Uri contact) {
        try (Cursor cursor = resolver.query(contact, null, null, null, null)) {
            // The contact URI names one row, and moveToFirst positions the cursor on it.
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.CUSTOM_RINGTONE));
        }
    }

    private static Activity start(Class<? extends Activity> screen, Uri data, boolean granted) {
        // Without this grant the screen starts lacking contact access and asks for it, which allow
        // or an explicit denial then answers.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).setData(data);
        // setup runs create, start and resume; idling then runs what those steps posted to the
        // main looper.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The user allows every permission that the screen asked for. */
    private static void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros and PERMISSION_GRANTED is 0, so every permission is
        // reported granted.
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.mainListView);
    }

    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        ListView list = list(activity);
        // A screen whose adapter is still null yields an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Cursor row = (Cursor) list.getAdapter().getItem(i);
            // Each adapter item is a Cursor positioned on its row, read by DISPLAY_NAME.
            names.add(row.getString(row.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)));
        }
        return names;
    }

    private static void tap(Activity activity, String name) {
        ListView list = list(activity);
        int position = names(activity).indexOf(name);
        // The row view comes from the adapter, not from laid-out children, and the position also
        // serves as the id. A name not in the list gives position -1.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chooserListsContactsWithAPhoneStarredFirst() {
        // Cyd has no phone and is left out; starred Bob comes before Ann and Dana.
        assertEquals(List.of("Bob", "Ann", "Dana"), names(start(ChooseContactActivity.class, bells, true)));
    }

    @Test
    public void chooserSearchNarrowsTheList() {
        Activity activity = start(ChooseContactActivity.class, bells, true);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.contact_action_search).getActionView()).setQuery("an", false);
        assertEquals(List.of("Ann", "Dana"), names(activity));
    }

    @Test
    public void chooserTapWritesTheRingtoneAndFinishes() {
        Activity activity = start(ChooseContactActivity.class, bells, true);
        tap(activity, "Ann");
        assertEquals(bells.toString(), ringtoneOf(ann));
        assertTrue(activity.isFinishing());
        assertEquals("Ringtone set for Ann", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooserWithoutARingtoneWritesNothing() {
        Activity activity = start(ChooseContactActivity.class, null, true);
        tap(activity, "Ann");
        assertNull(ringtoneOf(ann));
        // Compared exactly, trailing space included.
        assertEquals("No ringtone to set ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooserAllowedOnFirstLaunchWritesTheTappedContact() {
        Activity activity = start(ChooseContactActivity.class, bells, false);
        allow(activity);
        tap(activity, "Ann");
        assertEquals(bells.toString(), ringtoneOf(ann));
    }

    @Test
    public void chooserWithContactsDeniedStaysEmptyAndLogsIt() {
        Activity activity = start(ChooseContactActivity.class, bells, false);
        // Delivers a denial for READ_CONTACTS under request code 4 without going through allow.
        activity.onRequestPermissionsResult(4, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(names(activity).isEmpty());
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).getEvents();
        // getEvents is in logging order, so the last entry is the one the denial produced.
        Pair<String, Bundle> last = events.get(events.size() - 1);
        assertEquals("Permission", last.first);
        assertEquals("No", last.second.getString("Contact"));
    }

    @Test
    public void managerListsContactsWithTheirRingtoneNames() {
        Activity activity = start(ContactManager.class, null, true);
        ListView list = list(activity);
        List<String> tones = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row's ringtone text comes from a freshly built adapter view.
            tones.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.row_customer_ringtone))
                    .getText().toString());
        }
        assertEquals(List.of("Bob", "Ann", "Dana"), names(activity));
        // A null ringtone shows as Default ringtone, and Dana's Bells URI is shown as the tone's
        // title.
        assertEquals(List.of("Default ringtone", "Default ringtone", "Bells"), tones);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Unlike the chooser, the manager offers no search item.
        assertNull(toolbar.getMenu().findItem(R.id.action_search));
    }

    /** Taps the contact, checks the picker opened and answers it. */
    private static void answerPicker(Activity activity, String name, int result, Uri picked) {
        tap(activity, name);
        // Takes the next activity started for a result, which must be the system ringtone picker.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        // Delivers the answer as that intent's result, with the picked URI in
        // EXTRA_RINGTONE_PICKED_URI.
        shadowOf(activity).receiveResult(picker.intent, result,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
    }

    @Test
    public void managerWritesThePickersAnswer() {
        Activity activity = start(ContactManager.class, null, true);
        answerPicker(activity, "Ann", Activity.RESULT_OK, bells);
        assertEquals(bells.toString(), ringtoneOf(ann));
    }

    @Test
    public void managerAllowedOnFirstLaunchWritesThePickersAnswer() {
        Activity activity = start(ContactManager.class, null, false);
        allow(activity);
        answerPicker(activity, "Ann", Activity.RESULT_OK, bells);
        assertEquals(bells.toString(), ringtoneOf(ann));
    }

    @Test
    public void managerClearsOnDefaultAndKeepsOnCancel() {
        Activity activity = start(ContactManager.class, null, true);
        answerPicker(activity, "Ann", Activity.RESULT_CANCELED, bells);
        // Cancelling leaves Ann's ringtone as it was, still null, even though a URI came with the
        // cancel.
        assertNull(ringtoneOf(ann));
        // Picking the system default ringtone removes Dana's Bells, leaving null.
        answerPicker(activity, "Dana", Activity.RESULT_OK, Settings.System.DEFAULT_RINGTONE_URI);
        assertNull(ringtoneOf(dana));
    }
}
