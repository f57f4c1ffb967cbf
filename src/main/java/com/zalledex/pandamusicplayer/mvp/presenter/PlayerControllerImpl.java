/*
 * Implements PlayerController, keeping the PlayerControllerModel it is built with in a final field
 * for its whole life.
 */
package com.zalledex.pandamusicplayer.mvp.presenter;

import com.zalledex.pandamusicplayer.mvp.model.PlayerControllerModel;

public class PlayerControllerImpl implements PlayerController {
    private final PlayerControllerModel model;

    public PlayerControllerImpl(PlayerControllerModel model) {
        this.model = model;
    }
}
