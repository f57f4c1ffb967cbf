/*
 * Used by DaggerPlaylistDetailComponent to turn a PlayerControllerModel into a PlayerController
 * through PlayerModule, rejecting a null result with NullPointerException.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.mvp.presenter.PlayerController;
import com.zalledex.pandamusicplayer.mvp.model.PlayerControllerModel;
import dagger.internal.Preconditions;

public final class PlayerFactory {
    public static PlayerController providePlayerController(PlayerModule playerModule, PlayerControllerModel playerControllerModel) {
        return Preconditions.checkNotNull(playerModule.createPlayerController(playerControllerModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
