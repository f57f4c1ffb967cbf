/*
 * Creates the presenter pair: createPresenterModel wraps an ApiClient in a PresenterModel, and
 * createPresenter wraps that model in a PresenterImpl. Each call returns a new instance.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.presenter.Presenter;
import com.zalledex.pandamusicplayer.mvp.model.PresenterModel;
import com.zalledex.pandamusicplayer.mvp.presenter.PresenterImpl;

public class PresenterModule {
	PresenterModel createPresenterModel(ApiClient client){
	    return new PresenterModel(client);
    }

    Presenter createPresenter(PresenterModel model){
	    return new PresenterImpl(model);
    }
}
