/*
 * Static provider that passes the ManagerModel to SongsModule, which wraps it in a new
 * SongsController; it stores nothing, so each call builds another controller over the model given.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;
import com.zalledex.pandamusicplayer.mvp.presenter.SongsController;
import dagger.internal.Preconditions;

public final class SongsControllerFactory {
    /**
     * Delegates to createSongsController and rejects a null result with NullPointerException.
     */
    public static SongsController provideSongsController(SongsModule songsModule, ManagerModel model) {
        return Preconditions.checkNotNull(songsModule.createSongsController(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
