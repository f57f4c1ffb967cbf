package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.ArtistModel;
import com.zalledex.pandamusicplayer.mvp.presenter.ArtistPresenter;

/**
 * ArtistModel wraps the ApiClient, and ArtistPresenter wraps that model, so the model must be created
 * first.
 */
public class ArtistModule {

    ArtistPresenter createArtistView(ArtistModel model) {
        return new ArtistPresenter(model);
    }

    ArtistModel createArtistModel(ApiClient apiClient) {
        return new ArtistModel(apiClient);
    }
}
