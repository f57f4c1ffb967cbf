package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;
import com.zalledex.pandamusicplayer.mvp.presenter.SongsController;

/**
 * ManagerModel wraps the ApiClient, and SongsController wraps that model, so the model must be created
 * first.
 */
public class SongsModule {

    SongsController createSongsController(ManagerModel model) {
        return new SongsController(model);
    }

    ManagerModel createManagerModel(ApiClient apiClient) {
        return new ManagerModel(apiClient);
    }
}
