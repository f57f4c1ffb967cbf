package com.zalledex.pandamusicplayer.mvp.presenter;

/**
 * What a screen holds as its presenter; QueueViewImpl implements it.
 */
public interface PlaylistPresenter {
}
