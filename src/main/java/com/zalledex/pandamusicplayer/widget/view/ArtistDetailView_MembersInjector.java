/*
 * Writes the given PlayerModel into an ArtistDetailView's presenter field directly; passing null
 * leaves it null.
 */
package com.zalledex.pandamusicplayer.widget.view;

import com.zalledex.pandamusicplayer.mvp.model.PlayerModel;

public final class ArtistDetailView_MembersInjector {

  public static void injectPresenter(ArtistDetailView instance, PlayerModel presenter) {

    instance.presenter = presenter;
  }
}
