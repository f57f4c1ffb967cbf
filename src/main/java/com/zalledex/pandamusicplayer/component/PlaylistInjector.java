/*
 * Contract with one inject method that fills a PlaylistFragment's dependencies.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.ui.fragment.PlaylistFragment;

public interface PlaylistInjector {

    void inject(PlaylistFragment fragment);
}
