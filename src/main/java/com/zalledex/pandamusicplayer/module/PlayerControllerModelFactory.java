/*
 * Static provider for a PlayerControllerModel: it asks the given PlayerModule for a model over the
 * ApiClient and returns it unchanged, keeping nothing, so each call returns whatever the module
 * builds at that moment.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.PlayerControllerModel;
import dagger.internal.Preconditions;

public final class PlayerControllerModelFactory {
    /**
     * Delegates to createPlayerControllerModel and rejects a null result with NullPointerException.
     */
    public static PlayerControllerModel providePlayerControllerModel(PlayerModule playerModule, ApiClient apiClient) {
        return Preconditions.checkNotNull(playerModule.createPlayerControllerModel(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
