package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.mvp.presenter.Player;
import dagger.internal.Preconditions;

public final class PlaybackPresenterFactory {
    /**
     * Delegates to createPlayer and rejects a null result with NullPointerException.
     */
    public static Player providePlaybackPresenter(PlaybackModule playbackModule) {
        return Preconditions.checkNotNull(playbackModule.createPlayer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
