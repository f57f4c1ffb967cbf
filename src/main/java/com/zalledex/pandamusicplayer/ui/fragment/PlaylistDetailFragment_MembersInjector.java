/*
 * Sets a PlaylistDetailFragment's presenter field to the given PlayerController, replacing any
 * earlier value.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import com.zalledex.pandamusicplayer.mvp.presenter.PlayerController;

public final class PlaylistDetailFragment_MembersInjector {

  public static void injectPresenter(PlaylistDetailFragment instance, PlayerController presenter) {

    instance.presenter = presenter;
  }
}
