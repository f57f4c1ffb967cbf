/*
 * Declares the one call that supplies a SearchFragment with its dependencies.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.ui.fragment.SearchFragment;

public interface SearchFragmentInjector {
    void inject(SearchFragment searchFragment);
}
