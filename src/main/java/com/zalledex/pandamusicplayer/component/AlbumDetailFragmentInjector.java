/*
 * Declares the one call that supplies an AlbumDetailFragment with its dependencies.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.ui.fragment.AlbumDetailFragment;

public interface AlbumDetailFragmentInjector {
    void inject(AlbumDetailFragment albumDetailFragment);
}
