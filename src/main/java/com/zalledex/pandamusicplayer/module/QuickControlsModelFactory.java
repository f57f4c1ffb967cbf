/*
 * Static provider that has QuickControlsModule build a QuickControlsModel over the given
 * ApiClient; every call constructs a fresh model, so two calls give two models sharing one
 * ApiClient.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.QuickControlsModel;
import dagger.internal.Preconditions;

public final class QuickControlsModelFactory {
    /**
     * Delegates to createQuickControlsModel and rejects a null result with NullPointerException.
     */
    public static QuickControlsModel provideQuickControlsModel(QuickControlsModule quickControlsModule, ApiClient apiClient) {
        return Preconditions.checkNotNull(quickControlsModule.createQuickControlsModel(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
