package com.zalledex.pandamusicplayer.mvp.presenter;

import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;

public class PlayqueueController {
    private final ManagerModel model;

    /**
     * Used by PlayqueueDialog_MembersInjector.injectMembers, which has no model to give.
     */
    public PlayqueueController() {
        this(null);
    }

    public PlayqueueController(ManagerModel model) {
        this.model = model;
    }
}
