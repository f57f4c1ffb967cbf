/*
 * Static helper that builds a PresenterModel through PresenterModule from an ApiClient, throwing
 * NullPointerException if the module returns null.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.PresenterModel;
import dagger.internal.Preconditions;

public final class PresenterFactory {
    public static PresenterModel providePresenter(PresenterModule presenterModule, ApiClient apiClient) {
        return Preconditions.checkNotNull(presenterModule.createPresenterModel(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
