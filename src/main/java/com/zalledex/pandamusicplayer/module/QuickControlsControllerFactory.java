/*
 * Static provider that passes the QuickControlsModel to QuickControlsModule, which wraps it in a
 * new QuickControlsController; nothing is stored here, so each call creates another controller
 * over the model it is given.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.mvp.model.QuickControlsModel;
import com.zalledex.pandamusicplayer.mvp.presenter.QuickControlsController;
import dagger.internal.Preconditions;

public final class QuickControlsControllerFactory {
    /**
     * Delegates to createQuickControlsController and rejects a null result with NullPointerException.
     */
    public static QuickControlsController provideQuickControlsController(QuickControlsModule quickControlsModule, QuickControlsModel model) {
        return Preconditions.checkNotNull(quickControlsModule.createQuickControlsController(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
