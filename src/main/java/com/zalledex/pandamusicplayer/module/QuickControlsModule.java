package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.QuickControlsModel;
import com.zalledex.pandamusicplayer.mvp.presenter.QuickControlsController;

/**
 * QuickControlsModel wraps the ApiClient, and QuickControlsController wraps that model, so the model must be created
 * first.
 */
public class QuickControlsModule {

    QuickControlsController createQuickControlsController(QuickControlsModel model) {
        return new QuickControlsController(model);
    }

    QuickControlsModel createQuickControlsModel(ApiClient apiClient) {
        return new QuickControlsModel(apiClient);
    }
}
