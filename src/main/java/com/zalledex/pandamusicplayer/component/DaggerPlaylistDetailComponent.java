/*
 * Fills a PlaylistDetailFragment: inject hands it to injectFragment, which gets a PlayerController
 * from createController, which first gets a model from createModel using the application
 * component's API service. The builder needs an ApplicationComponent, while the PlayerModule is
 * optional. Nothing is cached, so each inject call builds a new model and controller.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.module.PlayerControllerModelFactory;
import com.zalledex.pandamusicplayer.module.PlayerFactory;
import com.zalledex.pandamusicplayer.module.PlayerModule;
import com.zalledex.pandamusicplayer.mvp.presenter.PlayerController;
import com.zalledex.pandamusicplayer.mvp.model.PlayerControllerModel;
import com.zalledex.pandamusicplayer.ui.fragment.PlaylistDetailFragment;
import com.zalledex.pandamusicplayer.ui.fragment.PlaylistDetailFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerPlaylistDetailComponent implements PlaylistDetailInjector {

    /**
     * Source of the API service; build refuses to create the component while this is null.
     */
    private ApplicationComponent appComponent;
    /**
     * Holds a PlayerModule; its factory methods create both the controller and its model.
     */
    private PlayerModule playlistModule;

    private DaggerPlaylistDetailComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.playlistModule = builder.playlistModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PlaylistDetailFragment fragment) {
        injectFragment(fragment);
    }

    public static final class Builder {
        private ApplicationComponent appComponent;
        private PlayerModule playlistModule;

        private Builder() {
        }

        public PlaylistDetailInjector build() {
            // If playlistModule(...) was never called, a new default PlayerModule is used.
            if (playlistModule == null) {
                this.playlistModule = new PlayerModule();
            }
            // Throws IllegalStateException if appComponent(...) was never called.
            Preconditions.checkBuilderRequirement(appComponent, ApplicationComponent.class);
            return new DaggerPlaylistDetailComponent(this);
        }

        public Builder playlistModule(PlayerModule playerModule) {
            // Null is rejected with NullPointerException, so the default in build only applies
            // when this setter is skipped.
            this.playlistModule = Preconditions.checkNotNull(playerModule);
            return this;
        }

        public Builder appComponent(ApplicationComponent applicationComponent) {
            this.appComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    private PlaylistDetailFragment injectFragment(PlaylistDetailFragment instance) {
        // Assigns the presenter through the fragment's members injector and returns the same
        // fragment it received.
        PlaylistDetailFragment_MembersInjector.injectPresenter(instance, createController());
        return instance;
    }

    private PlayerController createController() {
        return PlayerFactory.providePlayerController(playlistModule, createModel());
    }

    private PlayerControllerModel createModel() {
        // A null API service fails here with the quoted message instead of reaching the model.
        return PlayerControllerModelFactory.providePlayerControllerModel(playlistModule,
                Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }
}
