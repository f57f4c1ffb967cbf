/*
 * Contract with one inject method that fills a FolderSongsFragment's dependencies.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.ui.fragment.FolderSongsFragment;

public interface FolderSongsInjector {

    void inject(FolderSongsFragment fragment);
}
