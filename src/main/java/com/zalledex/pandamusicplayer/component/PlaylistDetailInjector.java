/*
 * Implemented by DaggerPlaylistDetailComponent, which sets the fragment's presenter on inject.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.ui.fragment.PlaylistDetailFragment;

public interface PlaylistDetailInjector {

    void inject(PlaylistDetailFragment fragment);
}
