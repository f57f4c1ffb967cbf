/*
 * Sets a SearchFragment's presenter field to the given SearchController, replacing any earlier
 * value.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import com.zalledex.pandamusicplayer.mvp.presenter.SearchController;

public final class SearchFragment_MembersInjector {

  public static void injectPresenter(SearchFragment instance, SearchController presenter) {

    instance.presenter = presenter;
  }
}
