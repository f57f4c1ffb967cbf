/*
 * Static helper that turns a QueueModel into a PlaylistPresenter through QueueModule, throwing
 * NullPointerException if the result is null.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.mvp.presenter.PlaylistPresenter;
import com.zalledex.pandamusicplayer.mvp.model.QueueModel;
import dagger.internal.Preconditions;

public final class QueueFactory {
    public static PlaylistPresenter provideQueueView(QueueModule queueModule, QueueModel queueModel) {
        return Preconditions.checkNotNull(queueModule.createQueueView(queueModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
