/*
 * Sets up the drawer and the sliding now-playing panel, and on a fresh start fills the
 * quick-controls slot and the content frame with the songs screen. A drawer choice either starts
 * another activity or swaps the content frame for a new fragment from screenFor, and the drawer
 * closes after every choice. The SlidingPanelController is made only after the panel's first
 * layout pass, so it stays null until then; onDestroy takes it off the EventBus only if it was
 * made.
 */
package com.zalledex.pandamusicplayer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zalledex.pandamusicplayer.EventBus;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.slidepanel.SlidingPanelController;
import com.zalledex.pandamusicplayer.ui.fragment.AlbumFragment;
import com.zalledex.pandamusicplayer.ui.fragment.ArtistFragment;
import com.zalledex.pandamusicplayer.ui.fragment.FoldersFragment;
import com.zalledex.pandamusicplayer.ui.fragment.PlayRankingFragment;
import com.zalledex.pandamusicplayer.ui.fragment.PlaylistFragment;
import com.zalledex.pandamusicplayer.ui.fragment.QuickControlsFragment;
import com.zalledex.pandamusicplayer.ui.fragment.SearchFragment;
import com.zalledex.pandamusicplayer.ui.fragment.SongsFragment;

import butterknife.ButterKnife;

/**
 * The main screen: the drawer's screens in the content frame, under the now-playing panel.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    SlidingUpPanelLayout panelLayout;
    NavigationView navigationView;
    DrawerLayout mDrawerLayout;
    /**
     * Null until the panel's first global layout, and onDestroy tests for that.
     */
    SlidingPanelController slidingPanelController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        navigationView.setNavigationItemSelectedListener(this);
        // After recreation the fragment manager restores its fragments itself, and replacing them
        // again would throw their restored state away; commitNow runs the swap before onCreate
        // goes on.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.quick_controls, new QuickControlsFragment())
                    .replace(R.id.content_frame, new SongsFragment())
                    .commitNow();
        }
        // The controller measures the panel's views, so it starts once they are laid out, in the
        // collapsed positions.
        panelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener runs once; left in place, every later layout pass
                // would build another controller and add another slide listener.
                panelLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                slidingPanelController = new SlidingPanelController(panelLayout);
                slidingPanelController.onPanelSlide(panelLayout, 0);
                panelLayout.addPanelSlideListener(slidingPanelController);
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Contacts and settings open their own activities and leave the content frame as it is;
        // every other id gets a new fragment from screenFor. Returning true lets the
        // NavigationView show the item as selected.
        switch (item.getItemId()) {
            case R.id.nav_contacts:
                startActivity(new Intent(this, ContactManager.class));
                break;
            case R.id.nav_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            default:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, screenFor(item.getItemId()))
                        .commit();
        }
        mDrawerLayout.closeDrawers();
        return true;
    }

    /**
     * Builds a new fragment on every call; any id not listed, including ids added to the menu
     * later, falls back to the songs screen.
     */
    private static Fragment screenFor(int itemId) {
        switch (itemId) {
            case R.id.nav_albums:
                return new AlbumFragment();
            case R.id.nav_artists:
                return new ArtistFragment();
            case R.id.nav_playlists:
                return new PlaylistFragment();
            case R.id.nav_folders:
                return new FoldersFragment();
            case R.id.nav_play_ranking:
                return new PlayRankingFragment();
            case R.id.nav_search:
                return new SearchFragment();
            default:
                return new SongsFragment();
        }
    }

    @Override
    protected void onDestroy() {
        // The controller exists only if the first layout pass ran, so an activity destroyed before
        // that has nothing to unregister.
        if (slidingPanelController != null) {
            EventBus.getDefault().unregister(slidingPanelController);
        }
        super.onDestroy();
    }
}
