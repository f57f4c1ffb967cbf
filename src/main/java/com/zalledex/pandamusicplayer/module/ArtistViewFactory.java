/*
 * A static provider that wraps an existing ArtistModel in a new ArtistPresenter through the given
 * ArtistModule, keeping no state.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.mvp.model.ArtistModel;
import com.zalledex.pandamusicplayer.mvp.presenter.ArtistPresenter;
import dagger.internal.Preconditions;

public final class ArtistViewFactory {
    /**
     * Delegates to createArtistView and rejects a null result with NullPointerException.
     */
    public static ArtistPresenter provideArtistView(ArtistModule artistModule, ArtistModel model) {
        // createArtistView always constructs a presenter, so this null check does not throw on
        // that path.
        return Preconditions.checkNotNull(artistModule.createArtistView(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
