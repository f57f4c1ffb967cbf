/*
 * Creates the controller pair: createControllerModel wraps an ApiClient in a ControllerModel, and
 * createController wraps that model in a ControllerImpl. Each call returns a new object.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.presenter.Controller;
import com.zalledex.pandamusicplayer.mvp.model.ControllerModel;
import com.zalledex.pandamusicplayer.mvp.presenter.ControllerImpl;

public class ControllerModule {

    Controller createController(ControllerModel controllerModel){
	   return new ControllerImpl(controllerModel);
    }

    ControllerModel createControllerModel(ApiClient apiClient){
        return new ControllerModel(apiClient);
    }
}
