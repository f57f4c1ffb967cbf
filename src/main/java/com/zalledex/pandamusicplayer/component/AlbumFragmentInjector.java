/*
 * Declares the one call that supplies an AlbumFragment with its dependencies.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.ui.fragment.AlbumFragment;

public interface AlbumFragmentInjector {
    void inject(AlbumFragment albumFragment);
}
