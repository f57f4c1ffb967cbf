/*
 * Static provider that has SongsModule build a ManagerModel over the given ApiClient, the same
 * model type PlayqueueModelFactory yields; each call constructs a new one.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;
import dagger.internal.Preconditions;

public final class SongsModelFactory {
    /**
     * Delegates to createManagerModel and rejects a null result with NullPointerException.
     */
    public static ManagerModel provideManagerModel(SongsModule songsModule, ApiClient apiClient) {
        return Preconditions.checkNotNull(songsModule.createManagerModel(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
