/*
 * Keeps the FolderSongsModel it is built with in a final field for its life.
 */
package com.zalledex.pandamusicplayer.mvp.presenter;

import com.zalledex.pandamusicplayer.mvp.model.FolderSongsModel;

public class FolderSongsPresenter {
    private final FolderSongsModel model;

    public FolderSongsPresenter(FolderSongsModel model) {
        this.model = model;
    }
}
