/*
 * Supplies the primary Retrofit from a NetworkModule: get calls proxyProvideRetrofit, which calls
 * provideRetrofit, which calls the module's providePrimaryRetrofit. The static methods work
 * without a factory instance, and nothing is cached, so each get asks the module again.
 */
package com.zalledex.pandamusicplayer.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class PrimaryRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    public PrimaryRetrofitFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static PrimaryRetrofitFactory create(NetworkModule networkModule) {
        return new PrimaryRetrofitFactory(networkModule);
    }

    public static Retrofit proxyProvideRetrofit(NetworkModule networkModule) {
        return provideRetrofit(networkModule);
    }

    public static Retrofit provideRetrofit(NetworkModule networkModule) {
        // Throws NullPointerException with the quoted message if the module returns null.
        return Preconditions.checkNotNull(networkModule.providePrimaryRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return proxyProvideRetrofit(this.module);
    }
}
