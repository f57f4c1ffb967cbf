package com.zalledex.pandamusicplayer.data.api;

import retrofit2.Retrofit;

/**
 * The application's one client: the primary Retrofit and the backup used when the primary
 * cannot answer. NetworkModule builds both; nothing here calls the network yet.
 */
public class ApiClient {
    private final Retrofit retrofit;
    private final Retrofit retrofitBackup;

    public ApiClient(Retrofit retrofit, Retrofit retrofitBackup) {
        this.retrofit = retrofit;
        this.retrofitBackup = retrofitBackup;
    }
}
