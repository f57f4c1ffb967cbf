/*
 * A static provider that builds a FolderSongsModel from the ApiClient through the given
 * FolderSongsModule and keeps no state between calls.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.FolderSongsModel;
import dagger.internal.Preconditions;

public final class FolderSongsModelFactory {
    /**
     * Delegates to createFolderSongsModel and rejects a null result with NullPointerException.
     */
    public static FolderSongsModel provideFolderSongsModel(FolderSongsModule folderSongsModule, ApiClient apiClient) {
        // createFolderSongsModel always returns a new FolderSongsModel, so this null check does
        // not throw on that path.
        return Preconditions.checkNotNull(folderSongsModule.createFolderSongsModel(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
