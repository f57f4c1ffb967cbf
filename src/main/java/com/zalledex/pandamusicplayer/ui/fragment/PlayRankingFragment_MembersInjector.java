/*
 * Sets a PlayRankingFragment's presenter field to the given ManagerView, replacing any earlier
 * value.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import com.zalledex.pandamusicplayer.mvp.presenter.ManagerView;

public final class PlayRankingFragment_MembersInjector {

  public static void injectPresenter(PlayRankingFragment instance, ManagerView presenter) {

    instance.presenter = presenter;
  }
}
