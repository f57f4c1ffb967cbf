/*
 * A static provider that wraps an existing FolderSongsModel in a new FolderSongsPresenter; it
 * takes the model as input, so the model is provided first.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.mvp.model.FolderSongsModel;
import com.zalledex.pandamusicplayer.mvp.presenter.FolderSongsPresenter;
import dagger.internal.Preconditions;

public final class FolderSongsViewFactory {
    /**
     * Delegates to createFolderSongsView and rejects a null result with NullPointerException.
     */
    public static FolderSongsPresenter provideFolderSongsView(FolderSongsModule folderSongsModule, FolderSongsModel model) {
        // createFolderSongsView always constructs a presenter, so the null check does not throw on
        // that path.
        return Preconditions.checkNotNull(folderSongsModule.createFolderSongsView(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
