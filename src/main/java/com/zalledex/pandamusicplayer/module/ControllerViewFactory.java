/*
 * Static helper that passes a ControllerModel to ControllerModule.createController and returns the
 * Controller, throwing NullPointerException if the result is null.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.mvp.presenter.Controller;
import com.zalledex.pandamusicplayer.mvp.model.ControllerModel;
import dagger.internal.Preconditions;

public final class ControllerViewFactory {
    public static Controller provideControllerView(ControllerModule controllerModule, ControllerModel controllerModel) {
        return Preconditions.checkNotNull(controllerModule.createController(controllerModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
