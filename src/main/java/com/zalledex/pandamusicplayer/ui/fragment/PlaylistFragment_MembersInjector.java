/*
 * Sets a PlaylistFragment's presenter field to the given PlaylistPresenter, replacing any earlier
 * value.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import com.zalledex.pandamusicplayer.mvp.presenter.PlaylistPresenter;

public final class PlaylistFragment_MembersInjector {

  public static void injectPresenter(PlaylistFragment instance, PlaylistPresenter presenter) {

    instance.presenter = presenter;
  }
}
