/*
 * Static provider that has SearchModule construct a SearchModel over the ApiClient given; each
 * call yields a new model, and two such models share only that ApiClient.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.mvp.model.SearchModel;
import dagger.internal.Preconditions;

public final class SearchModelFactory {
    /**
     * Delegates to createSearchModel and rejects a null result with NullPointerException.
     */
    public static SearchModel provideSearchModel(SearchModule searchModule, ApiClient apiClient) {
        return Preconditions.checkNotNull(searchModule.createSearchModel(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
