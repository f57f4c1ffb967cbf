/*
 * Static provider that asks the PlaybackModule for a PlayerModel over the given ApiClient and
 * passes it on unchanged; it keeps no state, so each call goes back to the module.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.PlayerModel;
import dagger.internal.Preconditions;

public final class PlayerModelFactory {
    /**
     * Delegates to createPlayerModel and rejects a null result with NullPointerException.
     */
    public static PlayerModel providePlayerModel(PlaybackModule playbackModule, ApiClient apiClient) {
        return Preconditions.checkNotNull(playbackModule.createPlayerModel(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
