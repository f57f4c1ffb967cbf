/*
 * Stores the given Controller in an AlbumFragment's presenter field; a null is stored unchanged.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import com.zalledex.pandamusicplayer.mvp.presenter.Controller;

public final class AlbumFragment_MembersInjector {

  public static void injectPresenter(AlbumFragment instance, Controller presenter) {

    instance.presenter = presenter;
  }
}
