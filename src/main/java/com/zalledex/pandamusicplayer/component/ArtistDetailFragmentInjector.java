/*
 * Declares two overloads, one for an ArtistDetailFragment and one for an ArtistDetailView; the
 * argument's static type picks which runs.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.widget.view.ArtistDetailView;
import com.zalledex.pandamusicplayer.ui.fragment.ArtistDetailFragment;

public interface ArtistDetailFragmentInjector {
	void inject(ArtistDetailFragment artistDetailFragment);
	void inject(ArtistDetailView artistDetailView);
}
