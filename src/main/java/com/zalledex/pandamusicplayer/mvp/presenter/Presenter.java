package com.zalledex.pandamusicplayer.mvp.presenter;

/**
 * What a screen holds as its presenter; PresenterImpl implements it.
 */
public interface Presenter {
}
