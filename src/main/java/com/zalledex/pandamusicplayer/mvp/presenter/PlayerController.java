package com.zalledex.pandamusicplayer.mvp.presenter;

/**
 * What a screen holds as its presenter; PlayerControllerImpl implements it.
 */
public interface PlayerController {
}
