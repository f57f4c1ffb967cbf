/*
 * Implements PlaylistPresenter over the QueueModel it is built with, kept in a final field.
 */
package com.zalledex.pandamusicplayer.mvp.presenter;

import com.zalledex.pandamusicplayer.mvp.model.QueueModel;

public class QueueViewImpl implements PlaylistPresenter {
    private final QueueModel model;

    public QueueViewImpl(QueueModel model) {
        this.model = model;
    }
}
