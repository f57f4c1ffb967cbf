/*
 * Implements ManagerView over the ManagerModel it is built with, kept in a final field.
 */
package com.zalledex.pandamusicplayer.mvp.presenter;

import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;

public class ManagerViewImpl implements ManagerView {
    private final ManagerModel model;

    public ManagerViewImpl(ManagerModel model) {
        this.model = model;
    }
}
