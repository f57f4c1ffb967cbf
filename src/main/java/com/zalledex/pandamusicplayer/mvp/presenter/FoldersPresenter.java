/*
 * Keeps the FoldersModel it is built with in a final field for its life.
 */
package com.zalledex.pandamusicplayer.mvp.presenter;

import com.zalledex.pandamusicplayer.mvp.model.FoldersModel;

public class FoldersPresenter {
    private final FoldersModel model;

    public FoldersPresenter(FoldersModel model) {
        this.model = model;
    }
}
