/*
 * A static provider that wraps an existing ArtistMusicModel in a new ArtistMusicPresenter; it
 * takes the model as input, so the model is provided first.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.mvp.model.ArtistMusicModel;
import com.zalledex.pandamusicplayer.mvp.presenter.ArtistMusicPresenter;
import dagger.internal.Preconditions;

public final class ArtistMusicViewFactory {
    /**
     * Delegates to createArtistMusicView and rejects a null result with NullPointerException.
     */
    public static ArtistMusicPresenter provideArtistMusicView(ArtistMusicModule artistMusicModule, ArtistMusicModel model) {
        // createArtistMusicView always constructs a presenter, so the null check does not throw on
        // that path.
        return Preconditions.checkNotNull(artistMusicModule.createArtistMusicView(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
