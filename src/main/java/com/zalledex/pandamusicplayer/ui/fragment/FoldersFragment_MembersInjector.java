/*
 * Sets a FoldersFragment's presenter field to the given FoldersPresenter, replacing any earlier
 * value.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import com.zalledex.pandamusicplayer.mvp.presenter.FoldersPresenter;

public final class FoldersFragment_MembersInjector {

  public static void injectPresenter(FoldersFragment instance, FoldersPresenter presenter) {

    instance.presenter = presenter;
  }
}
