/*
 * Fills a SongsFragment: inject routes through injectFragment, which sets the presenter to a
 * SongsController built by createController. createController gets a ManagerModel from
 * createModel, which uses the application component's API service. The builder requires an
 * ApplicationComponent, makes a SongsModule if none was given, and accepts an ActivityModule only
 * to check it for null. Each inject creates new instances.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.module.ActivityModule;
import com.zalledex.pandamusicplayer.module.SongsControllerFactory;
import com.zalledex.pandamusicplayer.module.SongsModelFactory;
import com.zalledex.pandamusicplayer.module.SongsModule;
import com.zalledex.pandamusicplayer.mvp.presenter.SongsController;
import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;
import com.zalledex.pandamusicplayer.ui.fragment.SongsFragment;
import com.zalledex.pandamusicplayer.ui.fragment.SongsFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerSongsComponent implements SongsFragmentInjector {

    /**
     * API service source; checked as set in build.
     */
    private ApplicationComponent appComponent;
    /**
     * Module used by both factory calls.
     */
    private SongsModule songsModule;

    private DaggerSongsComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.songsModule = builder.songsModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SongsFragment fragment) {
        injectFragment(fragment);
    }

    public static final class Builder {
        private ApplicationComponent appComponent;
        private SongsModule songsModule;

        private Builder() {
        }

        public SongsFragmentInjector build() {
            // An unset module becomes a new default SongsModule.
            if (songsModule == null) {
                this.songsModule = new SongsModule();
            }
            // Throws IllegalStateException if the application component is missing.
            Preconditions.checkBuilderRequirement(appComponent, ApplicationComponent.class);
            return new DaggerSongsComponent(this);
        }

        public Builder songsModule(SongsModule songsModule) {
            // Rejects null with NullPointerException; the default in build only applies when this
            // setter is skipped.
            this.songsModule = Preconditions.checkNotNull(songsModule);
            return this;
        }

        public Builder appComponent(ApplicationComponent applicationComponent) {
            this.appComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            // The argument is only checked for null; no field stores it, so it has no effect on
            // what gets injected.
            Preconditions.checkNotNull(activityModule);
            return this;
        }
    }

    private SongsFragment injectFragment(SongsFragment instance) {
        // A fresh controller is built for every call and assigned through the members injector.
        SongsFragment_MembersInjector.injectPresenter(instance, createController());
        return instance;
    }

    private SongsController createController() {
        return SongsControllerFactory.provideSongsController(songsModule, createModel());
    }

    private ManagerModel createModel() {
        // Throws NullPointerException with the quoted message if the API service is null.
        return SongsModelFactory.provideManagerModel(songsModule,
                Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }
}
