/*
 * Creates the manager pair: createManagerModel wraps an ApiClient in a ManagerModel, and
 * createManagerView wraps that model in a ManagerViewImpl. Every call makes a new instance.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.presenter.ManagerView;
import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;
import com.zalledex.pandamusicplayer.mvp.presenter.ManagerViewImpl;

public class ManagerModule {

    ManagerView createManagerView(ManagerModel pModel){
	    return new ManagerViewImpl(pModel);
    }

    ManagerModel createManagerModel(ApiClient apiClient){
        return new ManagerModel(apiClient);
    }
}
