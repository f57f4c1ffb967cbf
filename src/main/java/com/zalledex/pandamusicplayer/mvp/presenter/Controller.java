package com.zalledex.pandamusicplayer.mvp.presenter;

/**
 * What a screen holds as its presenter; ControllerImpl implements it.
 */
public interface Controller {
}
