/*
 * A static provider that builds an ArtistMusicModel from the ApiClient through the given
 * ArtistMusicModule and keeps no state between calls.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.ArtistMusicModel;
import dagger.internal.Preconditions;

public final class ArtistMusicModelFactory {
    /**
     * Delegates to createArtistMusicModel and rejects a null result with NullPointerException.
     */
    public static ArtistMusicModel provideArtistMusicModel(ArtistMusicModule artistMusicModule, ApiClient apiClient) {
        // createArtistMusicModel always returns a new ArtistMusicModel, so this null check does
        // not throw on that path.
        return Preconditions.checkNotNull(artistMusicModule.createArtistMusicModel(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
