/*
 * Declares the one call that supplies an ArtistMusicFragment with its presenter.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.ui.fragment.ArtistMusicFragment;

public interface ArtistMusicFragmentInjector {
	void inject(ArtistMusicFragment artistMusicFragment);
}
