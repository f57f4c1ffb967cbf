/*
 * Creates playback objects: a PlayerModel wrapping the given ApiClient, and a PlayerImpl built
 * without arguments. Each call makes a new instance.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.presenter.Player;
import com.zalledex.pandamusicplayer.mvp.model.PlayerModel;
import com.zalledex.pandamusicplayer.mvp.presenter.PlayerImpl;

public class PlaybackModule {

    PlayerModel createPlayerModel(ApiClient client){
	    return new PlayerModel(client);
    }

    Player createPlayer(){
        return new PlayerImpl();
    }
}
