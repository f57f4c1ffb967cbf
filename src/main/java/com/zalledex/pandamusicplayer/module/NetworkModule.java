package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;

import retrofit2.Retrofit;

/**
 * Builds the primary and the backup Retrofit on the base URLs it is given (ListenerApp reads them
 * from string resources), and the ApiClient over both. Building a Retrofit opens no connection.
 */
public class NetworkModule {
    private final String baseUrl;
    private final String backupBaseUrl;

    public NetworkModule(String baseUrl, String backupBaseUrl) {
        this.baseUrl = baseUrl;
        this.backupBaseUrl = backupBaseUrl;
    }

    Retrofit providePrimaryRetrofit() {
        return new Retrofit.Builder().baseUrl(baseUrl).build();
    }

    Retrofit provideSecondaryRetrofit() {
        return new Retrofit.Builder().baseUrl(backupBaseUrl).build();
    }

    ApiClient provideApiClient(Retrofit retrofit, Retrofit retrofitBackup) {
        return new ApiClient(retrofit, retrofitBackup);
    }
}
