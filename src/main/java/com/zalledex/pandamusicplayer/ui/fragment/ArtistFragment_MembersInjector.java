/*
 * Assigns the given ArtistPresenter directly to an ArtistFragment's presenter field, overwriting
 * any earlier value.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import com.zalledex.pandamusicplayer.mvp.presenter.ArtistPresenter;

public final class ArtistFragment_MembersInjector {

  public static void injectPresenter(ArtistFragment instance, ArtistPresenter presenter) {

    instance.presenter = presenter;
  }
}
