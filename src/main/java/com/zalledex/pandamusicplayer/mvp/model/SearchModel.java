package com.zalledex.pandamusicplayer.mvp.model;

import com.zalledex.pandamusicplayer.data.api.ApiClient;

/**
 * Keeps the application's ApiClient for the presenter built over it.
 */
public class SearchModel {
    private final ApiClient apiClient;

    public SearchModel(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
