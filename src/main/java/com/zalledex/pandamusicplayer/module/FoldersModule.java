package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.FoldersModel;
import com.zalledex.pandamusicplayer.mvp.presenter.FoldersPresenter;

/**
 * FoldersModel wraps the ApiClient, and FoldersPresenter wraps that model, so the model must be created
 * first.
 */
public class FoldersModule {

    FoldersPresenter createFoldersView(FoldersModel model) {
        return new FoldersPresenter(model);
    }

    FoldersModel createFoldersModel(ApiClient apiClient) {
        return new FoldersModel(apiClient);
    }
}
