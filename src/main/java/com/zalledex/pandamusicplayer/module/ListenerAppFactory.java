/*
 * Supplies the ListenerApp from an AppModule: get calls proxyProvideListenerApp, which calls
 * provideListenerApp, which asks the module. The static forms work without an instance, and
 * nothing is cached, so each get asks the module again.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.ListenerApp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenerAppFactory implements Factory<ListenerApp> {
    private final AppModule module;

    public ListenerAppFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static ListenerAppFactory create(AppModule appModule) {
        return new ListenerAppFactory(appModule);
    }

    public static ListenerApp proxyProvideListenerApp(AppModule appModule) {
        return provideListenerApp(appModule);
    }

    public static ListenerApp provideListenerApp(AppModule appModule) {
        // A null app from the module throws NullPointerException with this message rather than
        // being returned.
        return Preconditions.checkNotNull(appModule.provideListenerApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ListenerApp get() {
        return proxyProvideListenerApp(this.module);
    }
}
