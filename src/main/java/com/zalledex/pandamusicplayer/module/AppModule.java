/*
 * Holds one ListenerApp and returns that same object from both providers, typed either as
 * Application or as ListenerApp.
 */
package com.zalledex.pandamusicplayer.module;

import android.app.Application;

import com.zalledex.pandamusicplayer.ListenerApp;

public class AppModule {

    private final ListenerApp app;

    public AppModule(ListenerApp app) {
        this.app = app;
    }

    public Application provideApplication() {
        return app;
    }

    public ListenerApp provideListenerApp() {
        return app;
    }
}
