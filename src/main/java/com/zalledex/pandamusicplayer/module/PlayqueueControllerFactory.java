/*
 * Static provider that hands the ManagerModel to PlayqueueModule, whose createPlayqueueController
 * wraps it in a new PlayqueueController; nothing is stored here, so each call yields a fresh
 * controller over that model.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;
import com.zalledex.pandamusicplayer.mvp.presenter.PlayqueueController;
import dagger.internal.Preconditions;

public final class PlayqueueControllerFactory {
    /**
     * Delegates to createPlayqueueController and rejects a null result with NullPointerException.
     */
    public static PlayqueueController providePlayqueueController(PlayqueueModule playqueueModule, ManagerModel model) {
        return Preconditions.checkNotNull(playqueueModule.createPlayqueueController(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
