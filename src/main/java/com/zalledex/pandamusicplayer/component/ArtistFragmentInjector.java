/*
 * Declares the one call that supplies an ArtistFragment with its presenter.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.ui.fragment.ArtistFragment;

public interface ArtistFragmentInjector {
	void inject(ArtistFragment artistFragment);
}
