/*
 * Contract with one inject method that fills a FoldersFragment's dependencies.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.ui.fragment.FoldersFragment;

public interface FoldersInjector {

    void inject(FoldersFragment fragment);
}
