/*
 * Implements the Controller interface, keeping the ControllerModel it is built with in a final
 * field.
 */
package com.zalledex.pandamusicplayer.mvp.presenter;

import com.zalledex.pandamusicplayer.mvp.model.ControllerModel;

public class ControllerImpl implements Controller {
    private final ControllerModel model;

    public ControllerImpl(ControllerModel model) {
        this.model = model;
    }
}
