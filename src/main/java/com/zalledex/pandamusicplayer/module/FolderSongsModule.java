package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.FolderSongsModel;
import com.zalledex.pandamusicplayer.mvp.presenter.FolderSongsPresenter;

/**
 * FolderSongsModel wraps the ApiClient, and FolderSongsPresenter wraps that model, so the model must be created
 * first.
 */
public class FolderSongsModule {

    FolderSongsPresenter createFolderSongsView(FolderSongsModel model) {
        return new FolderSongsPresenter(model);
    }

    FolderSongsModel createFolderSongsModel(ApiClient apiClient) {
        return new FolderSongsModel(apiClient);
    }
}
