/*
 * Fills a PlayqueueDialog: inject passes the dialog to injectDialog, which sets its presenter to a
 * PlayqueueController built by createController. createController first gets a ManagerModel from
 * createModel, which uses the application component's API service. An ApplicationComponent must be
 * given to the builder, and the PlayqueueModule falls back to a new instance. Each inject call
 * creates a fresh model and controller.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.module.PlayqueueControllerFactory;
import com.zalledex.pandamusicplayer.module.PlayqueueModelFactory;
import com.zalledex.pandamusicplayer.module.PlayqueueModule;
import com.zalledex.pandamusicplayer.mvp.presenter.PlayqueueController;
import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;
import com.zalledex.pandamusicplayer.ui.dialogs.PlayqueueDialog;
import com.zalledex.pandamusicplayer.ui.dialogs.PlayqueueDialog_MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerPlayqueueDialogComponent implements PlayqueueDialogInjector {

    /**
     * Supplies the API service; build guarantees it is non-null.
     */
    private ApplicationComponent appComponent;
    /**
     * Module that both factory calls below pass in to build the model and the controller.
     */
    private PlayqueueModule playqueueModule;

    private DaggerPlayqueueDialogComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.playqueueModule = builder.playqueueModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PlayqueueDialog dialog) {
        injectDialog(dialog);
    }

    public static final class Builder {
        private ApplicationComponent appComponent;
        private PlayqueueModule playqueueModule;

        private Builder() {
        }

        public PlayqueueDialogInjector build() {
            // An unset module is replaced by a new default PlayqueueModule.
            if (playqueueModule == null) {
                this.playqueueModule = new PlayqueueModule();
            }
            // Throws IllegalStateException when appComponent(...) was skipped.
            Preconditions.checkBuilderRequirement(appComponent, ApplicationComponent.class);
            return new DaggerPlayqueueDialogComponent(this);
        }

        public Builder playqueueModule(PlayqueueModule playqueueModule) {
            // Rejects null immediately with NullPointerException.
            this.playqueueModule = Preconditions.checkNotNull(playqueueModule);
            return this;
        }

        public Builder appComponent(ApplicationComponent applicationComponent) {
            this.appComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    private PlayqueueDialog injectDialog(PlayqueueDialog instance) {
        // Creates a new controller for every call; earlier dialogs keep their own instances.
        PlayqueueDialog_MembersInjector.injectPresenter(instance, createController());
        return instance;
    }

    private PlayqueueController createController() {
        return PlayqueueControllerFactory.providePlayqueueController(playqueueModule, createModel());
    }

    private ManagerModel createModel() {
        // Throws NullPointerException with the quoted message if the application component returns
        // a null API service.
        return PlayqueueModelFactory.provideManagerModel(playqueueModule,
                Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }
}
