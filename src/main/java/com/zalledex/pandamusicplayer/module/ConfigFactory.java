/*
 * Builds an ApiClient from a NetworkModule and two Retrofit providers, a primary one and a backup.
 * Each get resolves both providers and passes the two Retrofit instances to the module's
 * provideApiClient, so any reuse of instances depends on the providers and the module, not on this
 * factory.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ConfigFactory implements Factory<ApiClient> {
    private final NetworkModule module;
    /**
     * Primary Retrofit source, passed first to the module.
     */
    private final Provider<Retrofit> retrofit;
    /**
     * Backup Retrofit source, passed second to the module.
     */
    private final Provider<Retrofit> retrofitBackup;

    public ConfigFactory(NetworkModule networkModule, Provider<Retrofit> retrofitProvider, Provider<Retrofit> retrofitBackupProvider) {
        this.module = networkModule;
        this.retrofit = retrofitProvider;
        this.retrofitBackup = retrofitBackupProvider;
    }

    public static ConfigFactory create(NetworkModule networkModule, Provider<Retrofit> retrofitProvider, Provider<Retrofit> retrofitBackupProvider) {
        return new ConfigFactory(networkModule, retrofitProvider, retrofitBackupProvider);
    }

    public static ApiClient provideConfig(NetworkModule networkModule, Retrofit retrofit, Retrofit retrofitBackup) {
        // Rejects a null ApiClient from the module with NullPointerException and the quoted
        // message.
        return Preconditions.checkNotNull(networkModule.provideApiClient(retrofit, retrofitBackup), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiClient provideInstance(NetworkModule networkModule, Provider<Retrofit> retrofit, Provider<Retrofit> retrofitBackup) {
        // Both providers are resolved before the module runs, primary first.
        return provideConfig(networkModule, retrofit.get(), retrofitBackup.get());
    }

    @Override
    public ApiClient get() {
        return provideInstance(this.module, this.retrofit, this.retrofitBackup);
    }
}
