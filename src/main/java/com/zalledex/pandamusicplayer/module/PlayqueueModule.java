package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;
import com.zalledex.pandamusicplayer.mvp.presenter.PlayqueueController;

/**
 * ManagerModel wraps the ApiClient, and PlayqueueController wraps that model, so the model must be created
 * first.
 */
public class PlayqueueModule {

    PlayqueueController createPlayqueueController(ManagerModel model) {
        return new PlayqueueController(model);
    }

    ManagerModel createManagerModel(ApiClient apiClient) {
        return new ManagerModel(apiClient);
    }
}
