/*
 * Sets a SongsFragment's presenter field to the given SongsController, replacing any earlier
 * value.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import com.zalledex.pandamusicplayer.mvp.presenter.SongsController;

public final class SongsFragment_MembersInjector {

  public static void injectPresenter(SongsFragment instance, SongsController presenter) {

    instance.presenter = presenter;
  }
}
