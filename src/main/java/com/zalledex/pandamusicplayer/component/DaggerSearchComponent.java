/*
 * Fills a SearchFragment: inject calls injectFragment, which sets the fragment's presenter to the
 * SearchController returned by createController. createController builds it from a SearchModel
 * produced by createModel, which uses the application component's API service. Only the
 * ApplicationComponent is required; the SearchModule defaults to a new instance. No object is
 * reused between inject calls.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.module.SearchControllerFactory;
import com.zalledex.pandamusicplayer.module.SearchModelFactory;
import com.zalledex.pandamusicplayer.module.SearchModule;
import com.zalledex.pandamusicplayer.mvp.presenter.SearchController;
import com.zalledex.pandamusicplayer.mvp.model.SearchModel;
import com.zalledex.pandamusicplayer.ui.fragment.SearchFragment;
import com.zalledex.pandamusicplayer.ui.fragment.SearchFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerSearchComponent implements SearchFragmentInjector {

    /**
     * Provides the API service; non-null after build.
     */
    private ApplicationComponent appComponent;
    /**
     * Module passed to both factory calls.
     */
    private SearchModule searchModule;

    private DaggerSearchComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.searchModule = builder.searchModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SearchFragment fragment) {
        injectFragment(fragment);
    }

    public static final class Builder {
        private ApplicationComponent appComponent;
        private SearchModule searchModule;

        private Builder() {
        }

        public SearchFragmentInjector build() {
            // A SearchModule is created here when none was set.
            if (searchModule == null) {
                this.searchModule = new SearchModule();
            }
            // Throws IllegalStateException when appComponent(...) was not called.
            Preconditions.checkBuilderRequirement(appComponent, ApplicationComponent.class);
            return new DaggerSearchComponent(this);
        }

        public Builder searchModule(SearchModule searchModule) {
            // Null fails at once with NullPointerException.
            this.searchModule = Preconditions.checkNotNull(searchModule);
            return this;
        }

        public Builder appComponent(ApplicationComponent applicationComponent) {
            this.appComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    private SearchFragment injectFragment(SearchFragment instance) {
        // Each call creates a new controller and model for this fragment.
        SearchFragment_MembersInjector.injectPresenter(instance, createController());
        return instance;
    }

    private SearchController createController() {
        return SearchControllerFactory.provideSearchController(searchModule, createModel());
    }

    private SearchModel createModel() {
        // A null API service throws NullPointerException with the quoted message.
        return SearchModelFactory.provideSearchModel(searchModule,
                Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }
}
