/*
 * Lists contacts that have a phone number and lets the user choose a new ringtone for one through
 * the system ringtone picker, saving the choice as that contact's CUSTOM_RINGTONE. A tap stores
 * the contact's URI and current ringtone in fields, then launchRingtonePicker opens the picker
 * with that ringtone preselected. The result comes back through onActivityResult to
 * setRingtoneUri, which normalizes it and calls saveRingtoneToContact. The same fields therefore
 * carry state from the tap through to the write. Contacts access is requested as in onCreate's
 * permission flow, and the options menu's search swaps the adapter's cursor for a name-filtered
 * query.
 */
package com.zalledex.pandamusicplayer.ui.activity;

import android.Manifest;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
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
import android.widget.TextView;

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

public class ContactManager extends BaseActivity {

    /**
     * Holds the tapped contact's ringtone until the picker returns, then the picked one. Null
     * stands for the default ringtone and, once written, clears the contact's custom ringtone.
     */
    private String ringtoneUriString;
    /**
     * Set in the click handler from the row's id. saveRingtoneToContact does nothing while this is
     * null.
     */
    private Uri contactUri;
    private Toolbar toolbar;
    private SimpleCursorAdapter contactAdapter;
    private ListView listView;
    private SearchView searchView;
    private AdView adView;
    private FirebaseAnalytics analytics;
    private boolean darkTheme;
    /**
     * With a non-empty term, adds DISPLAY_NAME LIKE %term% as a bound argument. Column 1 of the
     * projection is CUSTOM_RINGTONE, and the click handler reads it by that index.
     */
    private Cursor queryContacts(String searchTerm) {
        String select = "(HAS_PHONE_NUMBER > 0)";
        String[] selectionArgs = null;
        if (searchTerm != null && searchTerm.length() > 0) {
            select += " AND (DISPLAY_NAME LIKE ?)";
            selectionArgs = new String[]{"%" + searchTerm + "%"};
        }
        ContentResolver cr = getContentResolver();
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
     * Null, or any URI that RingtoneManager treats as a default, is stored as null. Picking the
     * Default entry therefore clears the custom ringtone instead of saving a link to the default.
     * The save happens immediately.
     */
    private void setRingtoneUri(Uri ringtoneUri) {
        if (ringtoneUri != null && !RingtoneManager.isDefault(ringtoneUri)) {
            this.ringtoneUriString = ringtoneUri.toString();
        } else {
            this.ringtoneUriString = null;
        }
        saveRingtoneToContact();
    }


    private void requestContactsPermission(){
        // Both permissions are required: reading to list contacts and writing for
        // saveRingtoneToContact. Code 4 must match onRequestPermissionsResult.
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
                        ActivityCompat.requestPermissions(ContactManager.this, new String[]{Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS},
                                4);
                    }
                });
                // Cancelling the dialog sends no request, and onCreate is the only caller, so the
                // list stays empty.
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
     * Asks for phone ringtones, showing a Default entry but no Silent entry. Code 1314 has to
     * match the case in onActivityResult.
     */
    private void launchRingtonePicker() {
        final Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
        // Example: a contact with no custom ringtone has a null string here, so the default URI is
        // preselected, which highlights the Default entry.
        Uri ringtoneUri = ringtoneUriString != null ? Uri.parse(ringtoneUriString) :
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, ringtoneUri);
        startActivityForResult(intent, 1314);
    }

    private Uri getContactsUri(){
        return Uri.parse("content://com.android.contacts/contacts");
    }

    /**
     * CUSTOM_RINGTONE appears twice in from and feeds two views. The binder therefore tells views
     * apart by their tags rather than by column name.
     */
    private void setupContactList(){

        String[] from = {
                ContactsContract.Contacts.CUSTOM_RINGTONE,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.CUSTOM_RINGTONE,
                ContactsContract.Contacts.STARRED
        };

        int[] to = {
                R.id.row_ringtone,
                R.id.row_display_name,
                R.id.row_customer_ringtone,
                R.id.row_create
        };

        // Starts unfiltered; the search listener later swaps in filtered cursors.
        contactAdapter = new SimpleCursorAdapter(this, R.layout.contact_select_row,
                queryContacts(""), from, to);
        contactAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {

            public boolean setViewValue(View aView, Cursor aCursor, int aColumnIndex) {

                // Untagged views give null, and every tag check below allows for that.
                String tagInfo = (String) aView.getTag();

                String colName = aCursor.getColumnName(aColumnIndex);
                String val = aCursor.getString(aColumnIndex);

                if (colName.equals(ContactsContract.Contacts.CUSTOM_RINGTONE)) {
                    if (tagInfo != null && tagInfo.equals("tv")) {
                        TextView ringtoneTextView = (TextView) aView;

                        // show name instead of ringtone
                        String name = ringtoneTextView.getResources().getString(R.string.default_ringtone_text);
                        // Null or empty values keep default_ringtone_text. Otherwise the
                        // ringtone's title is shown, for example a music file's title. getRingtone
                        // returns null for a URI it cannot resolve, and the default text is then
                        // kept.
                        if (val != null && val.length() > 0) {
                            Uri ringtoneUri = Uri.parse(val);
                            Ringtone ringtone = RingtoneManager.getRingtone(ContactManager.this, ringtoneUri);
                            if (ringtone != null) {
                                name = ringtone.getTitle(ContactManager.this);
                            }
                        }
                        ringtoneTextView.setText(name);
                    } else if (tagInfo != null && tagInfo.equals("iv")) {
                        // The view tagged iv always gets the note icon for the current theme,
                        // whatever the value.
                        if (darkTheme) {
                            ((ImageView) aView)
                                    .setImageResource(R.drawable.ic_music_note_white_48dp);
                        } else {
                            ((ImageView) aView)
                                    .setImageResource(R.drawable.ic_music_note_black_48dp);
                        }
                    } else {
                        // Other views bound to CUSTOM_RINGTONE show only when the contact has a
                        // custom ringtone.
                        if (val != null && val.length() > 0) {
                            aView.setVisibility(View.VISIBLE);
                        } else {
                            aView.setVisibility(View.INVISIBLE);
                        }
                    }
                    return true;
                }

                // Reached for every column except CUSTOM_RINGTONE. A view tagged ivC gets the edit
                // icon, and its column value is ignored.
                if (tagInfo != null && tagInfo.equals("ivC")) {
                    if (darkTheme) {
                        ((ImageView) aView)
                                .setImageResource(R.drawable.ic_create_white_48dp);
                    } else {
                        ((ImageView) aView)
                                .setImageResource(R.drawable.ic_create_black_48dp);
                    }

                    return true;
                }

                // Leaves DISPLAY_NAME, and any other untagged view, to the adapter's default text
                // binding.
                return false;
            }

        });

        listView.setAdapter(contactAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int position, long id) {
                Cursor cursor = contactAdapter.getCursor();
                if (cursor.moveToPosition(position)) {
                    // Index 1 is CUSTOM_RINGTONE in queryContacts' projection, so changing that
                    // column order breaks this line.
                    ringtoneUriString = cursor.getString(1);
                    // getItemId returns the row's _ID, which becomes the contact URI the save
                    // writes to.
                    id = contactAdapter.getItemId(position);
                    contactUri = ContentUris
                            .withAppendedId(getContactsUri(), id);
                } else {
                    // If the position is out of range, the picker still opens with the default
                    // preselected, and contactUri keeps its earlier value.
                    ringtoneUriString = null;
                }
                launchRingtonePicker();
            }
        });
    }

    /**
     * Writes ringtoneUriString, which may be null and so clear the setting, to the stored contact.
     */
    private void saveRingtoneToContact() {
        if (contactUri == null) {
            Log.e("ContactManager", "Invalid arguments for setRingtone");
            return;
        }

        ContentValues values = new ContentValues(2);
        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUriString);
        getContentResolver().update(contactUri, values, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled picker returns without RESULT_OK, so nothing is saved and the contact keeps
        // its ringtone.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {

            case 1314:
                // The picked-URI extra may be null; setRingtoneUri turns that into clearing the
                // custom ringtone.
                setRingtoneUri(data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI));
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_select);
        // True when ThemeUtils names the dark theme; the binder then picks white icons instead of
        // black.
        darkTheme = ThemeUtils.getThemeName(this).equals("dark_theme");

        analytics = FirebaseAnalytics.getInstance(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        listView = findViewById(R.id.mainListView);

        setTitle(R.string.assign_ringtone_to_contact);

        // Must come after listView is found, since setupContactList can run synchronously from
        // this call.
        requestContactsPermission();

        adView = findViewById(R.id.adView);
        // Loads the banner ad. The emulator and each listed device ID receive test ads.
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
                .build();
        adView.loadAd(adRequest);

        Bundle bundle = new Bundle();
        bundle.putString("Screen", "ContactManager");
        // Records the screen view as a VIEW_ITEM event tagged with this screen's name.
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
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        Bundle bundle;
        switch (requestCode) {
            // Only grantResults[0], the READ_CONTACTS result, is checked before the list is built.
            case 4: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupContactList();
                    // Rebuilds the menu so the search listener gets attached now that access is
                    // granted.
                    invalidateOptionsMenu();
                    bundle = new Bundle();
                    bundle.putString("Contact", "Yes");
                } else {
                    bundle = new Bundle();
                    bundle.putString("Contact", "No");
                }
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
        // Releases the ad view, then closes the adapter's last cursor, which no changeCursor call
        // has closed.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_menu, menu);
        // Removes the shared menu's general search item and keeps only the contact search.
        menu.removeItem(R.id.action_search);
        MenuItem searchItem = menu.findItem(R.id.contact_action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Get the searchable information from the SearchManager
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        ComponentName componentName = getComponentName();
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(componentName);
        searchView.setSearchableInfo(searchableInfo);

        if (searchView != null) {

            // The filter listener is attached only if READ_CONTACTS is already granted when the
            // menu is built; a grant arriving later rebuilds the menu.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED) {

                SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                    // User changed the text
                    public boolean onQueryTextChange(String newText) {
                        // Takes the text from the view itself. Each change queries the provider
                        // again, and changeCursor closes the replaced cursor.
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
                // The up arrow only closes this screen.
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
