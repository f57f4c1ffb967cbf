package com.zalledex.pandamusicplayer.ui.fragment;

import com.zalledex.pandamusicplayer.mvp.presenter.PlayerController;

public final class PlaylistDetailFragment_MembersInjector implements d.b_2<PlaylistDetailFragment> {

  /**
   * Assigns the field directly, so presenter must not be private.
   */
  public static void injectPresenter(PlaylistDetailFragment instance, PlayerController presenter) {

    instance.presenter = presenter;
  }
}
