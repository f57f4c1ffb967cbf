package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.SearchModel;
import com.zalledex.pandamusicplayer.mvp.presenter.SearchController;

/**
 * SearchModel wraps the ApiClient, and SearchController wraps that model, so the model must be created
 * first.
 */
public class SearchModule {

    SearchController createSearchController(SearchModel model) {
        return new SearchController(model);
    }

    SearchModel createSearchModel(ApiClient apiClient) {
        return new SearchModel(apiClient);
    }
}
