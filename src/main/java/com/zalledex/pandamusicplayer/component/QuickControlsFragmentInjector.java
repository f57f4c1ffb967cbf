/*
 * Declares the single injection entry point for a QuickControlsFragment instance.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.ui.fragment.QuickControlsFragment;

public interface QuickControlsFragmentInjector {
    void inject(QuickControlsFragment quickControlsFragment);
}
