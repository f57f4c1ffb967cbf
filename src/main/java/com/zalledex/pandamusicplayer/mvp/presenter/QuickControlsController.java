/*
 * Keeps the QuickControlsModel that QuickControlsModule builds it with, fixed in a final field for
 * its lifetime.
 */
package com.zalledex.pandamusicplayer.mvp.presenter;

import com.zalledex.pandamusicplayer.mvp.model.QuickControlsModel;

public class QuickControlsController {
    private final QuickControlsModel model;

    public QuickControlsController(QuickControlsModel model) {
        this.model = model;
    }
}
