/*
 * A static provider that wraps an existing FoldersModel in a new FoldersPresenter; it takes the
 * model as input, so the model is provided first.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.mvp.model.FoldersModel;
import com.zalledex.pandamusicplayer.mvp.presenter.FoldersPresenter;
import dagger.internal.Preconditions;

public final class FoldersViewFactory {
    /**
     * Delegates to createFoldersView and rejects a null result with NullPointerException.
     */
    public static FoldersPresenter provideFoldersView(FoldersModule foldersModule, FoldersModel model) {
        // createFoldersView always constructs a presenter, so this null check does not throw on
        // that path.
        return Preconditions.checkNotNull(foldersModule.createFoldersView(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
