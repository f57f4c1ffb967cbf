package com.zalledex.pandamusicplayer.mvp.presenter;

/**
 * What a screen holds as its presenter; ManagerViewImpl implements it.
 */
public interface ManagerView {
}
