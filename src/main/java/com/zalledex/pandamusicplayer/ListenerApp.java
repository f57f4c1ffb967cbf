package com.zalledex.pandamusicplayer;

import android.app.Application;
import android.content.Context;

import com.zalledex.pandamusicplayer.component.ApplicationComponent;
import com.zalledex.pandamusicplayer.component.ApplicationComponentImpl;
import com.zalledex.pandamusicplayer.module.AppModule;
import com.zalledex.pandamusicplayer.module.NetworkModule;

/**
 * The application: builds the ApplicationComponent once, and every screen builds its own
 * component from it.
 */
public class ListenerApp extends Application {
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = ApplicationComponentImpl.builder()
                .setNetworkModule(new AppModule(this))
                .setRetrofitModule(new NetworkModule(getString(R.string.api_base_url),
                        getString(R.string.api_backup_base_url)))
                .build();
    }

    public static ApplicationComponent getApplicationComponent(Context context) {
        return ((ListenerApp) context.getApplicationContext()).applicationComponent;
    }
}
