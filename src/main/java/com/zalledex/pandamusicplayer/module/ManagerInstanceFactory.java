/*
 * Static helper that builds a ManagerModel through ManagerModule from an ApiClient, throwing
 * NullPointerException if the module returns null.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;
import dagger.internal.Preconditions;

public final class ManagerInstanceFactory {
    public static ManagerModel provideManagerModel(ManagerModule managerModule, ApiClient apiClient) {
        return Preconditions.checkNotNull(managerModule.createManagerModel(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
