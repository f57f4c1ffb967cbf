package com.zalledex.pandamusicplayer.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Supplies the secondary Retrofit instance. get() asks the module on every call and caches nothing
 * here.
 */
public final class SecondaryRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule component;

    public SecondaryRetrofitFactory(NetworkModule networkModule) {
        this.component = networkModule;
    }

    public static SecondaryRetrofitFactory create(NetworkModule networkModule) {
        return new SecondaryRetrofitFactory(networkModule);
    }

    public static Retrofit proxyProvideRetrofit(NetworkModule component) {
        return provideRetrofit(component);
    }

    public static Retrofit provideRetrofit(NetworkModule component) {
        // A null from provideSecondaryRetrofit fails fast with NullPointerException.
        return Preconditions.checkNotNull(component.provideSecondaryRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return proxyProvideRetrofit(this.component);
    }
}
