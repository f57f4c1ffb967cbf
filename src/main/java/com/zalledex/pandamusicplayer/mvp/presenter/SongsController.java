/*
 * Keeps the ManagerModel that SongsModule builds it with in a final field.
 */
package com.zalledex.pandamusicplayer.mvp.presenter;

import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;

public class SongsController {
    private final ManagerModel model;

    public SongsController(ManagerModel model) {
        this.model = model;
    }
}
