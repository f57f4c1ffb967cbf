/*
 * Supplies the Application from an AppModule: get calls proxyProvideApplication, which calls
 * provideApplication, which asks the module. The static methods let callers get the value without
 * creating a factory, and no result is cached, so each get asks the module again.
 */
package com.zalledex.pandamusicplayer.module;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
    private final AppModule module;

    public ApplicationFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static ApplicationFactory create(AppModule appModule) {
        return new ApplicationFactory(appModule);
    }

    public static Application proxyProvideApplication(AppModule appModule) {
        return provideApplication(appModule);
    }

    public static Application provideApplication(AppModule appModule) {
        // A null application from the module raises NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(appModule.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Application get() {
        return proxyProvideApplication(this.module);
    }
}
