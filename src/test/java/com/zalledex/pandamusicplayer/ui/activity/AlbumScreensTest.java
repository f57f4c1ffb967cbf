/*
 * UI tests for the album screens over a seeded media provider. Before each test, RxJava IO work is
 * redirected to the calling thread and the static play queue is emptied. Five songs are inserted
 * in mixed order, and MainActivity is started and moved to the albums section. Helpers open the
 * second album row, start playback from its fab, and find dialogs by tag. They also fill in and
 * confirm a create-playlist dialog, and read a playlist's members back from the provider in play
 * order.
 */
package com.zalledex.pandamusicplayer.ui.activity;

import static com.zalledex.pandamusicplayer.ui.activity.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zalledex.pandamusicplayer.PlaybackInfo;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.ui.dialogs.CreatePlaylistDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import systemproviders.SystemProvider;

/** Albums, an album's songs, the play queue and new playlists, over two seeded albums. */
@RunWith(RobolectricTestRunner.class)
public class AlbumScreensTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /** Harbour's song ids, in title order. */
    private final List<Long> harbour = new ArrayList<>();

    @Before
    public void start() {
        // Makes IO-scheduled loads run at once on the test thread, so results are in place after
        // each action; stop resets this.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // The queue is static and would otherwise carry songs over from an earlier test.
        PlaybackInfo.clearQueue();
        Robolectric.setupContentProvider(SystemProvider.class, MediaStore.AUTHORITY);
        // Harbour songs are interleaved with Fields songs and inserted out of title order. harbour
        // is then filled in title order: Anchor, Morning Light, Tidewater.
        long tidewater = song("Tidewater", "Harbour", 1);
        song("Slow River", "Fields", 2);
        long anchor = song("Anchor", "Harbour", 1);
        song("Wheat", "Fields", 2);
        long morning = song("Morning Light", "Harbour", 1);
        harbour.addAll(List.of(anchor, morning, tidewater));
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        activity = controller.get();
        // Fires the navigation menu's albums item so the albums fragment fills content_frame.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_albums, 0);
        idle();
    }

    @After
    public void stop() {
        controller.destroy();
        // Restores RxJava's normal schedulers for later tests.
        RxJavaHooks.reset();
    }

    private static long song(String title, String album, long albumId) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        // The artist follows the album id: 1 gives The Lanterns, anything else June Avery.
        values.put(MediaStore.Audio.Media.ARTIST, albumId == 1 ? "The Lanterns" : "June Avery");
        values.put(MediaStore.Audio.Media.ALBUM, album);
        values.put(MediaStore.Audio.Media.ALBUM_ID, albumId);
        values.put(MediaStore.Audio.Media.DATA, "/sdcard/Music/" + title + ".mp3");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // The inserted row's id is the URI's last segment; for example, .../media/3 gives 3.
        return Long.parseLong(uri.getLastPathSegment());
    }

    private View screen() {
        // Root view of whichever fragment is currently in content_frame; it changes as screens are
        // opened.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    private static List<String> titles(View listOwner, int listId) {
        RecyclerView list = listOwner.findViewById(listId);
        List<String> titles = new ArrayList<>();
        // Counts attached child rows, not adapter items, so only rows that have been laid out are
        // read. Each row must carry text1.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return titles;
    }

    private void openHarbour() {
        ListView albums = (ListView) screen();
        // Position 1 is Harbour because the albums list puts Fields at 0, as
        // albumsListShowsBothAlbums asserts.
        albums.performItemClick(albums.getChildAt(1), 1, albums.getAdapter().getItemId(1));
        idle();
    }

    private void playHarbour() {
        openHarbour();
        // The play fab is searched for in the whole activity after the album screen has opened.
        activity.findViewById(R.id.fab_play).performClick();
        idle();
    }

    private DialogFragment dialog(String tag) {
        // Lets a pending show transaction commit before the tag lookup. The result is null if no
        // dialog has that tag.
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void create(DialogFragment dialog, String name) {
        MaterialDialog materialDialog = (MaterialDialog) dialog.getDialog();
        materialDialog.getInputEditText().setText(name);
        materialDialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    private static List<Long> playlist(String name) {
        List<Long> songs = new ArrayList<>();
        try (Cursor playlist = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, null, "name = ?", new String[]{name}, null)) {
            playlist.moveToFirst();
            Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", playlist.getLong(0));
            try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(members,
                    new String[]{"audio_id"}, null, null, "play_order")) {
                while (cursor.moveToNext()) {
                    songs.add(cursor.getLong(0));
                }
            }
        }
        return songs;
    }

    @Test
    public void albumsListShowsBothAlbums() {
        ListView albums = (ListView) screen();
        assertEquals(2, albums.getAdapter().getCount());
        assertEquals("Fields", ((TextView) albums.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Harbour", ((TextView) albums.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void openingAnAlbumShowsOnlyItsSongs() {
        openHarbour();
        assertEquals(List.of("Anchor", "Morning Light", "Tidewater"), titles(screen(), R.id.recyclerview));
    }

    @Test
    public void playButtonQueuesTheAlbumFromItsFirstSong() {
        playHarbour();
        // All three Harbour songs are queued, and the now-playing views show the first in title
        // order.
        assertEquals(3, PlaybackInfo.getQueueSize());
        assertEquals("Anchor", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("The Lanterns", ((TextView) activity.findViewById(R.id.artist)).getText().toString());
    }

    @Test
    public void playQueueListsCyclesModesAndClears() {
        playHarbour();
        activity.findViewById(R.id.ic_play_queue).performClick();
        View queue = dialog("playqueue").getView();
        assertEquals(List.of("Anchor", "Morning Light", "Tidewater"), titles(queue, R.id.recycler_view_songs));
        String[] modes = activity.getResources().getStringArray(R.array.play_modes);
        int mode = PlaybackInfo.getPlayMode();
        // Three taps cycle through all three modes and back. Starting from mode 2, for example,
        // the expected labels are modes[0], modes[1], modes[2].
        for (int i = 1; i <= 3; i++) {
            queue.findViewById(R.id.iv_play_mode).performClick();
            idle();
            assertEquals(modes[(mode + i) % 3], ((TextView) queue.findViewById(R.id.tv_play_mode)).getText().toString());
        }
        queue.findViewById(R.id.clear_all).performClick();
        idle();
        assertEquals(0, PlaybackInfo.getQueueSize());
        assertEquals(0, ((RecyclerView) queue.findViewById(R.id.recycler_view_songs)).getAdapter().getItemCount());
        // With an empty queue the sliding panel stops taking touches.
        assertFalse(((SlidingUpPanelLayout) activity.findViewById(R.id.sliding_layout)).isTouchEnabled());
    }

    @Test
    public void addToPlaylistCreatesItInOrderOnceForAName() {
        openHarbour();
        Toolbar toolbar = screen().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.add_to_playlist, 0);
        create(dialog("create_playlist"), "Road trip");
        assertEquals(harbour, playlist("Road trip"));
        toolbar.getMenu().performIdentifierAction(R.id.add_to_playlist, 0);
        // The same name again: the second create fails with the toast instead of adding a second
        // playlist.
        create(dialog("create_playlist"), "Road trip");
        assertEquals("That playlist could not be created", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newEmptyPlaylistIsCreatedWithTheSuccessText() {
        // Shown directly with no songs, so the playlist is created empty.
        CreatePlaylistDialog.newInstance().show(activity.getSupportFragmentManager(), "new");
        create(dialog("new"), "Quiet");
        assertEquals(List.of(), playlist("Quiet"));
        assertEquals("Playlist created", ShadowToast.getTextOfLatestToast());
    }
}
