/*
 * Drives the real MainActivity under Robolectric to check its sliding now-playing panel and its
 * navigation drawer. Each test starts from an empty play queue, with io-scheduler work running
 * inline. It feeds songs through PlaybackInfo.playAll, then reads views, the panel state or
 * private view fields. Panel moves animate only as the layout scrolls, so settle pumps
 * computeScroll and the main looper until the wanted state is reached. idle is static and is also
 * used by the ringtone editor tests.
 */
package com.zalledex.pandamusicplayer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.zalledex.pandamusicplayer.PlaybackInfo;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.mvp.model.Song;
import com.zalledex.pandamusicplayer.settings.DisplayUtils;
import com.zalledex.pandamusicplayer.settings.ThemeUtils;
import com.zalledex.pandamusicplayer.ui.fragment.AlbumFragment;
import com.zalledex.pandamusicplayer.ui.fragment.ArtistFragment;
import com.zalledex.pandamusicplayer.ui.fragment.FoldersFragment;
import com.zalledex.pandamusicplayer.ui.fragment.PlayRankingFragment;
import com.zalledex.pandamusicplayer.ui.fragment.PlaylistFragment;
import com.zalledex.pandamusicplayer.ui.fragment.SearchFragment;
import com.zalledex.pandamusicplayer.ui.fragment.SongsFragment;
import com.zalledex.pandamusicplayer.widget.LyricView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The main screen and its now-playing panel, through the real MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Work that the panel sends to the io scheduler runs at once, so the test sees it.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // The queue is reached through static calls, so clearing it here makes every test begin
        // with nothing queued and the panel still locked.
        PlaybackInfo.clearQueue();
        // setup takes the activity through its creation lifecycle to a resumed state before any
        // view is read.
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        activity = controller.get();
        idle();
    }

    @After
    public void stop() {
        controller.destroy();
        // Restores the default schedulers so the inline io hook does not carry over into other
        // test classes.
        RxJavaHooks.reset();
    }

    /**
     * Runs the main-looper tasks that fall due within the next 20 ms of the paused clock; helpers
     * call it after each step that posts work.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the panel's slide animation, which runs as it draws, until it settles there. */
    private void settle(PanelState state) {
        // Each round advances the panel's scroller by one step and lets posted work run; after 200
        // rounds the assertion reports a panel that never reached the state.
        for (int i = 0; i < 200 && activity.panelLayout.getPanelState() != state; i++) {
            activity.panelLayout.computeScroll();
            idle();
        }
        assertEquals(state, activity.panelLayout.getPanelState());
    }

    private void expand() {
        activity.panelLayout.setPanelState(PanelState.EXPANDED);
        settle(PanelState.EXPANDED);
    }

    private static void play(long id, String title, String artist) {
        // Replaces the queue with this one song and plays it from index 0; the path is built from
        // the title, and idle lets the panel react.
        PlaybackInfo.playAll(List.of(new Song(id, title, artist, "Album", 1, "/sdcard/Music/" + title + ".mp3")), 0);
        idle();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so fields declared on a
        // superclass are not found; setAccessible allows reading private state.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void finishAnimation(View view) {
        Animation animation = view.getAnimation();
        Transformation transformation = new Transformation();
        // The call at time 0 fixes the animation's start and the call at its full duration takes
        // it to its end, so end-of-animation work has run before the asserts; the view must
        // already have an animation set.
        animation.getTransformation(0, transformation);
        animation.getTransformation(animation.getDuration(), transformation);
        idle();
    }

    @Test
    public void panelIsLockedUntilASongWithTitleAndArtistPlays() {
        // No song has played yet, so the panel must refuse drags.
        assertFalse(activity.panelLayout.isTouchEnabled());
        play(1, "Morning Light", "The Lanterns");
        assertTrue(activity.panelLayout.isTouchEnabled());
        assertEquals("Morning Light", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("The Lanterns", ((TextView) activity.findViewById(R.id.artist)).getText().toString());
    }

    @Test
    public void songWithoutArtistCollapsesAndLocksThePanel() {
        play(1, "Morning Light", "The Lanterns");
        expand();
        // A null artist is enough to collapse and lock a panel that was expanded and unlocked.
        play(2, "Untitled", null);
        settle(PanelState.COLLAPSED);
        assertFalse(activity.panelLayout.isTouchEnabled());
    }

    @Test
    public void slideGrowsTheAlbumArtFromFiftyFiveDpToTheScreenWidth() {
        View art = activity.findViewById(R.id.album_art);
        int small = DisplayUtils.dpToPx(activity, 55);
        int width = DisplayUtils.getScreenWidth(activity);
        // Each size grows linearly from 55 dp to the screen width with the slide offset; the
        // half-way value is cast to int, so it is truncated toward zero.
        int[] expected = {small, (int) (small + (width - small) * 0.5f), width};
        float[] offsets = {0, 0.5f, 1};
        for (int i = 0; i < offsets.length; i++) {
            // The slide callback is called directly rather than dragging, so the sizes depend only
            // on the offset.
            activity.slidingPanelController.onPanelSlide(activity.panelLayout, offsets[i]);
            assertEquals(expected[i], art.getLayoutParams().height);
            assertEquals(expected[i], art.getLayoutParams().width);
        }
    }

    @Test
    public void expandedPanelEnablesControlsAndTapsToggleFullscreen() {
        play(1, "Morning Light", "The Lanterns");
        expand();
        assertTrue(activity.findViewById(R.id.heart).isEnabled());
        assertTrue(activity.findViewById(R.id.previous).isEnabled());
        ImageView art = activity.findViewById(R.id.album_art);
        Drawable sharp = art.getDrawable();
        LyricView lyrics = activity.findViewById(R.id.lyric_view);

        // First tap: the lyrics animate in with the accent colour, and the art gets a new drawable
        // plus a colour overlay.
        activity.findViewById(R.id.topContainer).performClick();
        finishAnimation(lyrics);
        assertEquals(ThemeUtils.getDefaultAccentColor(activity), lyrics.getCurrentTextColor());
        assertNotSame(sharp, art.getDrawable());
        assertTrue(art.getForeground() instanceof ColorDrawable);

        // Second tap undoes this at once, without finishing any animation, and restores the very
        // same drawable object and the lyric view's default colour.
        activity.findViewById(R.id.topContainer).performClick();
        assertSame(sharp, art.getDrawable());
        assertEquals(lyrics.getDefaultColor(), lyrics.getCurrentTextColor());
    }

    @Test
    public void colourChangeWhileCollapsedHidesTheCircleAndUsesTheAccent() throws Exception {
        // The panel is never expanded here, which is the collapsed case under test.
        play(1, "Morning Light", "The Lanterns");
        View playPause = activity.findViewById(R.id.play_pause);
        // Both values are private to the play/pause view, so they are read by reflection.
        assertEquals(0, field(playPause, "circleAlpha"));
        assertEquals(ThemeUtils.getDefaultAccentColor(activity), field(playPause, "drawableColor"));
    }

    @Test
    public void drawerOpensEachEntry() {
        int[] items = {R.id.nav_songs, R.id.nav_albums, R.id.nav_artists, R.id.nav_playlists,
                R.id.nav_folders, R.id.nav_play_ranking, R.id.nav_search};
        Class<?>[] screens = {SongsFragment.class, AlbumFragment.class, ArtistFragment.class,
                PlaylistFragment.class, FoldersFragment.class, PlayRankingFragment.class, SearchFragment.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction runs the same handler as tapping the item; idle lets the
            // fragment transaction commit before content_frame is read.
            activity.navigationView.getMenu().performIdentifierAction(items[i], 0);
            idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            assertEquals(screens[i], shown.getClass());
        }
        // The last two items start activities instead of swapping fragments;
        // getNextStartedActivity also removes the intent it returns, so each check sees only the
        // one just started.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_contacts, 0);
        assertEquals(ContactManager.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
