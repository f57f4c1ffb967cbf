package com.zalledex.pandamusicplayer.mvp.model;

import com.zalledex.pandamusicplayer.data.api.ApiClient;

/**
 * Keeps the application's ApiClient for the presenter built over it.
 */
public class ArtistMusicModel {
    private final ApiClient apiClient;

    public ArtistMusicModel(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
