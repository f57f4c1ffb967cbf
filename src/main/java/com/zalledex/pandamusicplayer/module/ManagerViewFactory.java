/*
 * Static helper that turns a ManagerModel into a ManagerView through ManagerModule, throwing
 * NullPointerException if the result is null.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.mvp.presenter.ManagerView;
import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;
import dagger.internal.Preconditions;

public final class ManagerViewFactory {
    public static ManagerView provideManagerView(ManagerModule managerModule, ManagerModel managerModel) {
        return Preconditions.checkNotNull(managerModule.createManagerView(managerModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
