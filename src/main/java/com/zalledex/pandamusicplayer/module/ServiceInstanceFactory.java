/*
 * Static helper that builds a QueueModel through QueueModule from an ApiClient, throwing
 * NullPointerException if the module returns null.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.QueueModel;
import dagger.internal.Preconditions;

public final class ServiceInstanceFactory {
    public static QueueModel provideQueueModel(QueueModule queueModule, ApiClient apiClient) {
        return Preconditions.checkNotNull(queueModule.createQueueModel(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
