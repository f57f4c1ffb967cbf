/*
 * Supplies the secondary Retrofit from a NetworkModule: get calls proxyProvideRetrofit, which
 * calls provideRetrofit, which calls the module's provideSecondaryRetrofit. It mirrors the primary
 * factory in every step except that module call, and nothing is cached.
 */
package com.zalledex.pandamusicplayer.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class SecondaryRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    public SecondaryRetrofitFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static SecondaryRetrofitFactory create(NetworkModule networkModule) {
        return new SecondaryRetrofitFactory(networkModule);
    }

    public static Retrofit proxyProvideRetrofit(NetworkModule networkModule) {
        return provideRetrofit(networkModule);
    }

    public static Retrofit provideRetrofit(NetworkModule networkModule) {
        // Throws NullPointerException with the quoted message if the module returns null.
        return Preconditions.checkNotNull(networkModule.provideSecondaryRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return proxyProvideRetrofit(this.module);
    }
}
