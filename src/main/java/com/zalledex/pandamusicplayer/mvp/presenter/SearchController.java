/*
 * Keeps the SearchModel that SearchModule builds it with in a final field.
 */
package com.zalledex.pandamusicplayer.mvp.presenter;

import com.zalledex.pandamusicplayer.mvp.model.SearchModel;

public class SearchController {
    private final SearchModel model;

    public SearchController(SearchModel model) {
        this.model = model;
    }
}
