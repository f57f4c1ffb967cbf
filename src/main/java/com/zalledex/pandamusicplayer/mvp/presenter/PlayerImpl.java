package com.zalledex.pandamusicplayer.mvp.presenter;

/**
 * Built from the module alone: it needs no model.
 */
public class PlayerImpl implements Player {
}
