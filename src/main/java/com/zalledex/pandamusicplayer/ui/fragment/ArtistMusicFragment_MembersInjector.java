/*
 * Writes the given ArtistMusicPresenter into an ArtistMusicFragment's presenter field, which must
 * not be private.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import com.zalledex.pandamusicplayer.mvp.presenter.ArtistMusicPresenter;

public final class ArtistMusicFragment_MembersInjector {

  public static void injectPresenter(ArtistMusicFragment instance, ArtistMusicPresenter presenter) {

    instance.presenter = presenter;
  }
}
