/*
 * Builds what DaggerPlaylistDetailComponent injects: createPlayerControllerModel wraps an
 * ApiClient, and createPlayerController wraps that model in a PlayerControllerImpl. Each call
 * returns a new object.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.presenter.PlayerController;
import com.zalledex.pandamusicplayer.mvp.model.PlayerControllerModel;
import com.zalledex.pandamusicplayer.mvp.presenter.PlayerControllerImpl;

public class PlayerModule {

    PlayerController createPlayerController(PlayerControllerModel pModel){
        return new PlayerControllerImpl(pModel);
    }

    PlayerControllerModel createPlayerControllerModel(ApiClient apiClient){
        return new PlayerControllerModel(apiClient);
    }
}
