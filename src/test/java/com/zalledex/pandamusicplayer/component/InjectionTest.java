/*
 * Checks dependency injection through the real application. Each fragment is committed into a bare
 * FragmentActivity so its own onCreate performs the injection. Reflection then walks presenter,
 * model and apiClient, and compares the client by identity with the one the application component
 * hands out. ArtistDetailFragment is checked by presenter type and through the presenter of the
 * view in its layout. The second test builds every component without its application component and
 * expects each build to fail.
 */
package com.zalledex.pandamusicplayer.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.presenter.PlayerImpl;
import com.zalledex.pandamusicplayer.ui.dialogs.PlayqueueDialog;
import com.zalledex.pandamusicplayer.ui.fragment.AlbumDetailFragment;
import com.zalledex.pandamusicplayer.ui.fragment.AlbumFragment;
import com.zalledex.pandamusicplayer.ui.fragment.ArtistDetailFragment;
import com.zalledex.pandamusicplayer.ui.fragment.ArtistFragment;
import com.zalledex.pandamusicplayer.ui.fragment.ArtistMusicFragment;
import com.zalledex.pandamusicplayer.ui.fragment.FolderSongsFragment;
import com.zalledex.pandamusicplayer.ui.fragment.FoldersFragment;
import com.zalledex.pandamusicplayer.ui.fragment.PlayRankingFragment;
import com.zalledex.pandamusicplayer.ui.fragment.PlaylistDetailFragment;
import com.zalledex.pandamusicplayer.ui.fragment.PlaylistFragment;
import com.zalledex.pandamusicplayer.ui.fragment.QuickControlsFragment;
import com.zalledex.pandamusicplayer.ui.fragment.SearchFragment;
import com.zalledex.pandamusicplayer.ui.fragment.SongsFragment;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Each screen injected on its own onCreate path under the real ListenerApp. */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    /**
     * getDeclaredField only sees fields declared on the runtime class itself, so a field inherited
     * from a superclass throws NoSuchFieldException. setAccessible lets private fields be read.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static Object presenterOf(FragmentActivity activity, Fragment screen) throws Exception {
        // commitNow runs the transaction synchronously, so onCreate and its injection have
        // finished before the field is read.
        activity.getSupportFragmentManager().beginTransaction().add(screen, null).commitNow();
        Object presenter = field(screen, "presenter");
        // The screen's simple name is the failure message, naming the fragment that lacks a
        // presenter.
        assertNotNull(screen.getClass().getSimpleName(), presenter);
        return presenter;
    }

    @Test
    public void everyScreenGetsAPresenterOverTheOneApiClient() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The reference instance. assertSame below demands this exact object, not merely an equal
        // one.
        ApiClient apiClient = ListenerApp.getApplicationComponent(activity).getApiService();
        Fragment[] screens = {new AlbumFragment(), AlbumDetailFragment.newInstance(1, "Album"), new ArtistFragment(),
                new ArtistMusicFragment(), new SongsFragment(), new FoldersFragment(),
                new FolderSongsFragment(), new PlaylistFragment(), new PlaylistDetailFragment(),
                new PlayRankingFragment(), new SearchFragment(), new QuickControlsFragment(),
                new PlayqueueDialog()};
        for (Fragment screen : screens) {
            // Each presenter class must declare a field named model, and each model class a field
            // named apiClient.
            Object model = field(presenterOf(activity, screen), "model");
            assertSame(screen.getClass().getSimpleName(), apiClient, field(model, "apiClient"));
        }
        ArtistDetailFragment artistDetail = new ArtistDetailFragment();
        // Only this screen's presenter type is checked here; its link to the client is checked
        // through the view instead.
        assertTrue(presenterOf(activity, artistDetail) instanceof PlayerImpl);
        // requireView throws unless the commit above created the fragment's view.
        Object viewPresenter = field(artistDetail.requireView().findViewById(R.id.artist_detail_view), "presenter");
        assertSame(apiClient, field(viewPresenter, "apiClient"));
    }

    @Test
    public void everyBuilderRequiresTheApplicationComponent() {
        // None of these calls appComponent(...) before build.
        ThrowingRunnable[] builds = {
                () -> AlbumDetailFragmentComponent.builder().build(),
                () -> AlbumFragmentComponent.builder().build(),
                () -> ArtistDetailFragmentComponent.builder().build(),
                () -> ArtistFragmentComponent.builder().build(),
                () -> ArtistMusicFragmentComponent.builder().build(),
                () -> DaggerPlaylistDetailComponent.builder().build(),
                () -> DaggerPlayqueueDialogComponent.builder().build(),
                () -> DaggerQuickControlsComponent.builder().build(),
                () -> DaggerSearchComponent.builder().build(),
                () -> DaggerSongsComponent.builder().build(),
                () -> FolderSongsFragmentComponent.builder().build(),
                () -> FoldersFragmentComponent.builder().build(),
                () -> PlayRankingFragmentComponent.builder().build(),
                () -> PlaylistFragmentComponent.builder().build(),
                () -> ApplicationComponentImpl.builder().build()};
        for (ThrowingRunnable build : builds) {
            // Fails on any other exception type as well as on a build that succeeds.
            assertThrows(IllegalStateException.class, build);
        }
    }
}
