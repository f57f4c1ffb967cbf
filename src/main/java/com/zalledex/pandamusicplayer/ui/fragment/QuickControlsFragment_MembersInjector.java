/*
 * Sets a QuickControlsFragment's presenter field to the given QuickControlsController, replacing
 * whatever value it held before.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import com.zalledex.pandamusicplayer.mvp.presenter.QuickControlsController;

public final class QuickControlsFragment_MembersInjector {

  public static void injectPresenter(QuickControlsFragment instance,
      QuickControlsController presenter) {

    instance.presenter = presenter;
  }
}
