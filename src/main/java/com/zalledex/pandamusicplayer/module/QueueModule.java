/*
 * Creates the queue pair: createQueueModel wraps an ApiClient in a QueueModel, and createQueueView
 * wraps that model in a QueueViewImpl, returned as a PlaylistPresenter. Each call returns a new
 * object.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.presenter.PlaylistPresenter;
import com.zalledex.pandamusicplayer.mvp.model.QueueModel;
import com.zalledex.pandamusicplayer.mvp.presenter.QueueViewImpl;

public class QueueModule {

    PlaylistPresenter createQueueView(QueueModel queueModel){
        return new QueueViewImpl(queueModel);
    }

    QueueModel createQueueModel(ApiClient apiClient){
        return new QueueModel(apiClient);
    }
}
