/*
 * Static helper that turns a PresenterModel into a Presenter through PresenterModule, throwing
 * NullPointerException if the result is null.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.mvp.presenter.Presenter;
import com.zalledex.pandamusicplayer.mvp.model.PresenterModel;
import dagger.internal.Preconditions;

public final class ViewFactory {

    public static Presenter provideView(PresenterModule presenterModule, PresenterModel presenterModel) {
        return Preconditions.checkNotNull(presenterModule.createPresenter(presenterModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
