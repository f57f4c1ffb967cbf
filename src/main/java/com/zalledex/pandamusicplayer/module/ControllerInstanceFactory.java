/*
 * Static helper that asks a ControllerModule for a ControllerModel built on the given ApiClient,
 * throwing NullPointerException if the module returns null.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.ControllerModel;
import dagger.internal.Preconditions;

public final class ControllerInstanceFactory {
    public static ControllerModel provideControllerModel(ControllerModule controllerModule, ApiClient apiClient) {
        return Preconditions.checkNotNull(controllerModule.createControllerModel(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
