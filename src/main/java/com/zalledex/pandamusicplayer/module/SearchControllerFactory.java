/*
 * Static provider that passes the SearchModel to SearchModule, which wraps it in a new
 * SearchController; holding no state, it returns a different controller on each call over the
 * model given.
 */
package com.zalledex.pandamusicplayer.module;

import com.zalledex.pandamusicplayer.mvp.model.SearchModel;
import com.zalledex.pandamusicplayer.mvp.presenter.SearchController;
import dagger.internal.Preconditions;

public final class SearchControllerFactory {
    /**
     * Delegates to createSearchController and rejects a null result with NullPointerException.
     */
    public static SearchController provideSearchController(SearchModule searchModule, SearchModel model) {
        return Preconditions.checkNotNull(searchModule.createSearchController(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
