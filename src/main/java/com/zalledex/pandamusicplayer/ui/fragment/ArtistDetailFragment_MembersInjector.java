/*
 * Assigns the given Player straight to an ArtistDetailFragment's presenter field, replacing
 * whatever it held.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import com.zalledex.pandamusicplayer.mvp.presenter.Player;

public final class ArtistDetailFragment_MembersInjector {

  public static void injectPresenter(ArtistDetailFragment instance, Player presenter) {

    instance.presenter = presenter;
  }
}
