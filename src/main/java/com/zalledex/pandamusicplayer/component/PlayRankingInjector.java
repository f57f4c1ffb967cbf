/*
 * Contract with one inject method that fills a PlayRankingFragment's dependencies.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.ui.fragment.PlayRankingFragment;

public interface PlayRankingInjector {

    void inject(PlayRankingFragment fragment);
}
