/*
 * Declares the one call that supplies a SongsFragment with its dependencies.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.ui.fragment.SongsFragment;

public interface SongsFragmentInjector {
    void inject(SongsFragment songsFragment);
}
