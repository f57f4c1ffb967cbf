/*
 * Sets a FolderSongsFragment's presenter field to the given FolderSongsPresenter, replacing any
 * earlier value.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import com.zalledex.pandamusicplayer.mvp.presenter.FolderSongsPresenter;

public final class FolderSongsFragment_MembersInjector {

  public static void injectPresenter(FolderSongsFragment instance, FolderSongsPresenter presenter) {

    instance.presenter = presenter;
  }
}
