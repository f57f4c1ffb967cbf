/*
 * Implements Presenter over the PresenterModel it is built with, kept in a final field.
 */
package com.zalledex.pandamusicplayer.mvp.presenter;

import com.zalledex.pandamusicplayer.mvp.model.PresenterModel;

public class PresenterImpl implements Presenter {
    private final PresenterModel model;

    public PresenterImpl(PresenterModel model) {
        this.model = model;
    }
}
