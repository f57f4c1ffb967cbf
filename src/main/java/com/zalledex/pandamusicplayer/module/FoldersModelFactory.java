/*
 * A static provider that builds a FoldersModel from the ApiClient through the given FoldersModule
 * and keeps no state between calls.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.FoldersModel;
import dagger.internal.Preconditions;

public final class FoldersModelFactory {
    /**
     * Delegates to createFoldersModel and rejects a null result with NullPointerException.
     */
    public static FoldersModel provideFoldersModel(FoldersModule foldersModule, ApiClient apiClient) {
        // createFoldersModel always returns a new FoldersModel, so this null check does not throw
        // on that path.
        return Preconditions.checkNotNull(foldersModule.createFoldersModel(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
