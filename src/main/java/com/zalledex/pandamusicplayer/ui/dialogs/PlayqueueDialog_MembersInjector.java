/*
 * Gives a PlayqueueDialog its presenter: injectMembers builds a new PlayqueueController on each
 * call and assigns it straight to the dialog's presenter field.
 */
package com.zalledex.pandamusicplayer.ui.dialogs;

import com.zalledex.pandamusicplayer.mvp.presenter.PlayqueueController;

import dagger.MembersInjector;

public final class PlayqueueDialog_MembersInjector implements MembersInjector<PlayqueueDialog> {
  @Override
  public void injectMembers(PlayqueueDialog instance) {
    injectPresenter(instance, new PlayqueueController());
  }

  public static void injectPresenter(PlayqueueDialog instance, PlayqueueController presenter) {
    instance.presenter = presenter;
  }
}
