/*
 * Static provider that has PlayqueueModule build a ManagerModel over the given ApiClient; each
 * call constructs a new model, so two calls give two models sharing one ApiClient.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;
import dagger.internal.Preconditions;

public final class PlayqueueModelFactory {
    /**
     * Delegates to createManagerModel and rejects a null result with NullPointerException.
     */
    public static ManagerModel provideManagerModel(PlayqueueModule playqueueModule, ApiClient apiClient) {
        return Preconditions.checkNotNull(playqueueModule.createManagerModel(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
