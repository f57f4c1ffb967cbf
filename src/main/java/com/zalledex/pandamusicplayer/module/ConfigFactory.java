package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds an ApiClient from two Retrofit providers. Argument order decides which instance goes into
 * which slot of provideApiClient.
 */
public final class ConfigFactory implements Factory<ApiClient> {
    private final NetworkModule component;
    private final Provider<Retrofit> retrofit;
    private final Provider<Retrofit> retrofit2;

    public ConfigFactory(NetworkModule networkModule, Provider<Retrofit> provider, Provider<Retrofit> provider2) {
        this.component = networkModule;
        this.retrofit = provider;
        this.retrofit2 = provider2;
    }

    public static ConfigFactory create(NetworkModule networkModule, Provider<Retrofit> provider, Provider<Retrofit> provider2) {
        return new ConfigFactory(networkModule, provider, provider2);
    }

    /**
     * provideApiClient must not return null; a null return throws NullPointerException here.
     */
    public static ApiClient provideConfig(NetworkModule component, Retrofit retrofit, Retrofit retrofit2) {
        return Preconditions.checkNotNull(component.provideApiClient(retrofit, retrofit2), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Both providers are queried on every call, so each ApiClient gets whatever Retrofit instances
     * they return at that moment.
     */
    public static ApiClient provideInstance(NetworkModule component, Provider<Retrofit> retrofit, Provider<Retrofit> retrofit2) {
        return provideConfig(component, retrofit.get(), retrofit2.get());
    }

    @Override
    public ApiClient get() {
        return provideInstance(this.component, this.retrofit, this.retrofit2);
    }
}
