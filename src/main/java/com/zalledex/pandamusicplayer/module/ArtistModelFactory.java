/*
 * A static provider that builds an ArtistModel from the ApiClient through the given ArtistModule
 * and keeps no state between calls.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.ArtistModel;
import dagger.internal.Preconditions;

public final class ArtistModelFactory {
    /**
     * Delegates to createArtistModel and rejects a null result with NullPointerException.
     */
    public static ArtistModel provideArtistModel(ArtistModule artistModule, ApiClient apiClient) {
        // createArtistModel always returns a new ArtistModel, so this check does not throw on that
        // path.
        return Preconditions.checkNotNull(artistModule.createArtistModel(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
