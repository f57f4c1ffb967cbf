/*
 * Lists the device's contacts that have a phone number and writes the ringtone URI passed in the
 * launching intent's data into the tapped contact's CUSTOM_RINGTONE, then closes. onCreate stores
 * that URI and calls requestContactsPermission, which either builds the list at once through
 * setupContactList or asks for access and leaves the build to onRequestPermissionsResult. The list
 * is backed by a SimpleCursorAdapter over queryContacts, whose view binder turns the ringtone and
 * starred columns into icons. A tap reaches setContactRingtone, which reads the row from the
 * adapter's current cursor. The contact search in the options menu swaps that cursor for a
 * name-filtered query, and onDestroy closes whichever cursor is last.
 */
package com.zalledex.pandamusicplayer.ui.activity;

import android.Manifest;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.settings.ThemeUtils;

public class ChooseContactActivity extends BaseActivity  {
    /**
     * Set from the intent data in onCreate; null is allowed and makes a tap show only the failure
     * toast before the screen closes.
     */
    private Uri ringtoneUri;
    private Toolbar toolbar;
    /**
     * Stays null until contacts access is held, which onDestroy checks before closing its cursor.
     * The search listener replaces its cursor through changeCursor, which closes the previous one.
     */
    private SimpleCursorAdapter contactAdapter;
    private ListView listView;
    private SearchView searchView;
    private AdView adView;
    /**
     * True when ThemeUtils names the dark theme; the row binder then uses white icons instead of
     * black.
     */
    private boolean darkTheme;
    private FirebaseAnalytics analytics;

    /**
     * A null or empty searchTerm leaves only the phone-number filter. Example: "an" gives the
     * selection HAS_PHONE_NUMBER > 0 AND DISPLAY_NAME LIKE ? with the argument %an%, which matches
     * both "Anna" and "Dan". The term is bound as an argument, not pasted into the SQL text.
     */
    private Cursor queryContacts(String searchTerm) {
        String select = "(HAS_PHONE_NUMBER > 0)";
        String[] selectionArgs = null;
        if (searchTerm != null && searchTerm.length() > 0) {
            select += " AND (DISPLAY_NAME LIKE ?)";
            selectionArgs = new String[]{"%" + searchTerm + "%"};
        }
        ContentResolver cr = getContentResolver();
        // The projection has to include _ID because SimpleCursorAdapter needs that column. Starred
        // contacts sort first, then by how often and how recently they were contacted, with the
        // name breaking ties.
        return cr.query(getContactsUri(),
                new String[]{
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.CUSTOM_RINGTONE,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.LAST_TIME_CONTACTED,
                        ContactsContract.Contacts.STARRED,
                        ContactsContract.Contacts.TIMES_CONTACTED,
                        ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER
                },
                select, selectionArgs, "STARRED DESC, TIMES_CONTACTED DESC, LAST_TIME_CONTACTED DESC, DISPLAY_NAME ASC");
    }

    /**
     * The position is looked up in the adapter's current cursor, so it matches whatever filtered
     * list is on screen. Every path shows a toast and then finishes the activity.
     */
    private void setContactRingtone(int position) {
        Cursor cursor = contactAdapter.getCursor();
        cursor.moveToPosition(position);
        String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
        String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
        Uri uri = Uri.withAppendedPath(getContactsUri(), id);
        ContentValues values = new ContentValues();
        String failureMessageWithName = getResources().getText(R.string.failure_contact_ringtone) + " ";
        Toast toast;
        // With no ringtone URI the update is skipped entirely and the contact is left unchanged.
        if (ringtoneUri == null) {
            toast = Toast.makeText(this, failureMessageWithName, Toast.LENGTH_SHORT);
        } else {
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri.toString());
            getContentResolver().update(uri, values, null, null);
            String message = getResources().getText(R.string.success_contact_ringtone) + " "+ name;
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        }
        toast.show();
        // Runs after both branches, so one tap always ends the screen.
        finish();
    }

    /**
     * Builds the list at once if READ_CONTACTS and WRITE_CONTACTS are already held. Otherwise it
     * asks for both, explaining first if the user has denied before. After a request, the list is
     * built in onRequestPermissionsResult.
     */
    private void requestContactsPermission(){
        // READ_CONTACTS is needed to list contacts and WRITE_CONTACTS for the update in
        // setContactRingtone. If either one is missing, both are requested together.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.permission_title);
                builder.setMessage(R.string.permission_read_contact);
                builder.setPositiveButton(R.string.alert_ok_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Request code 4 has to match the case in onRequestPermissionsResult;
                        // otherwise the list is never built after a grant.
                        ActivityCompat.requestPermissions(ChooseContactActivity.this, new String[]{Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS},
                                4);
                    }
                });
                // Cancelling the dialog sends no request. The list then stays empty, because
                // requestContactsPermission is called only from onCreate.
                builder.setCancelable(true);
                builder.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[] {
                                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS },
                        4 );
            }
        } else {
            setupContactList();
        }
    }

    /**
     * The same URI as ContactsContract.Contacts.CONTENT_URI. It is used both for the query and as
     * the base for each contact's row URI.
     */
    private Uri getContactsUri(){
        return Uri.parse("content://com.android.contacts/contacts");
    }

    /**
     * Runs only once access is held, either from requestContactsPermission or from
     * onRequestPermissionsResult. It starts with the unfiltered query, so every contact with a
     * phone number is shown.
     */
    private void setupContactList(){
        try {
            String[] from = {
                    ContactsContract.Contacts.CUSTOM_RINGTONE,
                    ContactsContract.Contacts.STARRED,
                    ContactsContract.Contacts.DISPLAY_NAME
            };

            // Paired with from by position: the nth column fills the nth view id.
            int[] to = {
                    R.id.row_ringtone,
                    R.id.row_starred,
                    R.id.row_display_name
            };

            contactAdapter = new SimpleCursorAdapter(this, R.layout.contact_row,
                    queryContacts(""), from, to);
            // Returning true tells the adapter the view has already been filled. That happens for
            // the two icon columns. Returning false falls back to plain text binding.
            contactAdapter
                    .setViewBinder(new SimpleCursorAdapter.ViewBinder() {

                        public boolean setViewValue(View view, Cursor cursor,
                                                    int columnIndex) {

                            String colName = cursor.getColumnName(columnIndex);
                            String val = cursor.getString(columnIndex);

                            if (colName.equals(ContactsContract.Contacts.CUSTOM_RINGTONE)) {
                                // Any non-empty ringtone value counts as a custom ringtone and
                                // shows the call icon. INVISIBLE keeps the icon's space in the
                                // row, so names stay aligned.
                                if (val != null && val.length() > 0) {
                                    if (darkTheme) {
                                        ((ImageView) view)
                                                .setImageResource(R.drawable.ic_call_white_48dp);
                                    } else {
                                        ((ImageView) view)
                                                .setImageResource(R.drawable.ic_call_black_48dp);
                                    }
                                    // Visibility is set explicitly because recycled rows may have
                                    // been made invisible for an earlier contact.
                                    view.setVisibility(View.VISIBLE);
                                } else {
                                    view.setVisibility(View.INVISIBLE);
                                }

                                return true;
                            }

                            if (colName.equals(ContactsContract.Contacts.STARRED)) {
                                // STARRED holds 0 or 1, and only the string "1" shows the star.
                                if (val != null && val.equals("1")) {
                                    if (darkTheme) {
                                        ((ImageView) view)
                                                .setImageResource(R.drawable.ic_star_rate_white_18dp);
                                    } else {
                                        ((ImageView) view)
                                                .setImageResource(R.drawable.ic_star_rate_black_18dp);
                                    }
                                    view.setVisibility(View.VISIBLE);
                                } else {
                                    view.setVisibility(View.INVISIBLE);
                                }
                                return true;
                            }

                            // DISPLAY_NAME reaches this line, so the adapter sets it as the row's
                            // text.
                            return false;
                        }

                    });

            listView.setAdapter(contactAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView adapterView, View view, int position, long id) {
                    // The row's position in the list is also its index in the adapter's cursor.
                    setContactRingtone(position);
                }
            });


        } catch (SecurityException e) {
            // A SecurityException from the query, for example when access was revoked after the
            // check, is only logged. The list is then left without an adapter and shows nothing.
            Log.e("ChooseContactActivity", e.toString());
        } catch (NullPointerException e) {
            Log.e("ChooseContactActivity", e.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.choose_contact_title);

        Intent intent = getIntent();
        // The ringtone to assign arrives as the intent's data URI rather than as an extra.
        ringtoneUri = intent.getData();
        setContentView(R.layout.choose_contact);
        darkTheme = ThemeUtils.getThemeName(this).equals("dark_theme");

        analytics = FirebaseAnalytics.getInstance(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        listView = findViewById(R.id.mainListView);

        // Must come after listView is found, because setupContactList can run synchronously from
        // this call.
        requestContactsPermission();

        adView = findViewById(R.id.adView);
        // Loads the banner ad. The emulator and each listed device ID receive test ads instead of
        // live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("9FA33A3C00F9A7E36F1FE57F336CAD1F")
                .addTestDevice("5D57D3BB34BAF8EEF10E4E398EA5210B")
                .addTestDevice("C9B77239D3D4E4D839582CCB88225B99")
                .addTestDevice("DF30721B128E952CF4C1E203401348F0")
                .addTestDevice("C04D033CFB8C2B3E595606933CD522A0")
                .addTestDevice("D9693244A63D46F2F80694D152B352AE")
                .addTestDevice("2D3DFCFBB3A2A3EAA9B3EB3B1246CD76")
                .addTestDevice("2D3FB257AFC9941644D4BE8A6ED68AD6")
                .addTestDevice("45DF61E68FEDA604DF206D172C192FA5")
                .addTestDevice("5A47EC1DCB60E913E74E9EAE132DFD77")
                .addTestDevice("59F552073B2643D83BE8711E77DBD7B7")
                .addTestDevice("EC63AE284733CF5CF66479B9BB6B8C02")
                .addTestDevice("62226CF1573B20E802EA3C0DC14578B6")
                .addTestDevice("4F7E146AF47A47FE2D954FCFB50B3B40")
                .addTestDevice("EF4F8AA81D306A01C597C8812BDD78FF")
                .addTestDevice("C013DDB120A2663B17D055AD3E8F8E08")
                .addTestDevice("536384E02BCA4D2C3FC7461C06689E86")
                .addTestDevice("AFE9F308F6E49691F4EE5BBB0DA035C3")
                .addTestDevice("8F7A56259448A9A52FC9A689CF72DBE4")
                .addTestDevice("10492791AA67C8EBB99AD6D357C37511")
                .addTestDevice("AF801FA1651D2337D4CF634A03FDEEC5")
                .addTestDevice("6C3A174931701D6D0CEC13BD70D028DF")
                .addTestDevice("290FDF43879FCADF8E32874912761703")
                .addTestDevice("D9BD62E1CFDC7FB486D98C9BF51FEE88")
                .build();
        adView.loadAd(adRequest);

        Bundle bundle = new Bundle();
        bundle.putString("Screen", "ChooseContactActivity");
        // Records that this screen was opened, as a VIEW_ITEM event tagged with the screen name.
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check only matters if the layout has no adView.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        Bundle bundle;
        switch (requestCode) {
            // Only grantResults[0], the READ_CONTACTS result, decides whether the list is built.
            case 4: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupContactList();
                    // Rebuilds the options menu so onCreateOptionsMenu runs again and, now that
                    // access is granted, attaches the search listener.
                    invalidateOptionsMenu();
                    bundle = new Bundle();
                    bundle.putString("Contact", "Yes");
                } else {
                    bundle = new Bundle();
                    bundle.putString("Contact", "No");
                }
                // Logs the granted or denied outcome in both branches.
                analytics.logEvent("Permission", bundle);
                break;
            }
            default:

                break;
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the ad view first. The adapter's last cursor is closed afterwards, since
        // changeCursor closes only the cursors it replaces.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

        if (contactAdapter != null) {
            Cursor c = contactAdapter.getCursor();
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
    }

    /**
     * Drops the general search item from the shared menu and keeps the contact search. The query
     * listener is attached only if READ_CONTACTS is already granted when the menu is built; a
     * grant arriving later rebuilds the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_menu, menu);
        // search_menu is shared with other screens; this one removes the general search item and
        // keeps the contact search.
        menu.removeItem(R.id.action_search);
        MenuItem searchItem = menu.findItem(R.id.contact_action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Get the searchable information from the SearchManager
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        ComponentName componentName = getComponentName();
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(componentName);
        searchView.setSearchableInfo(searchableInfo);

        if (searchView != null) {

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED) {

                SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                    // User changed the text
                    public boolean onQueryTextChange(String newText) {
                        // Reads the text from the view rather than from the callback argument.
                        // Every keystroke runs a new contacts query.
                        String searchTerm = searchView.getQuery().toString();
                        contactAdapter.changeCursor(queryContacts(searchTerm));
                        return true;
                    }
                    // User entered search text
                    public boolean onQueryTextSubmit(String searchText) {
                        String searchTerm = searchView.getQuery().toString();
                        contactAdapter.changeCursor(queryContacts(searchTerm));
                        return true;
                    }
                };

                searchView.setOnQueryTextListener(queryTextListener);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                // The toolbar's up arrow just finishes, returning to whichever screen opened this
                // one.
                this.finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
