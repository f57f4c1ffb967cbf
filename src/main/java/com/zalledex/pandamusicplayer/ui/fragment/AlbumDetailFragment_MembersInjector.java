/*
 * Assigns the given Presenter to an AlbumDetailFragment's presenter field, replacing any value it
 * held.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import com.zalledex.pandamusicplayer.mvp.presenter.Presenter;

public final class AlbumDetailFragment_MembersInjector {

  public static void injectPresenter(AlbumDetailFragment instance, Presenter presenter) {

    instance.presenter = presenter;
  }
}
