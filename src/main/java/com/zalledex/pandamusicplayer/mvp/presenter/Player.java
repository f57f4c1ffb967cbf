package com.zalledex.pandamusicplayer.mvp.presenter;

/**
 * What a screen holds as its presenter; PlayerImpl implements it.
 */
public interface Player {
}
