/*
 * Fills a QuickControlsFragment: inject calls injectFragment, which sets the fragment's presenter
 * to a QuickControlsController from createController. The controller's model comes from
 * createModel, which combines the QuickControlsModule with the application component's API
 * service. The builder requires an ApplicationComponent, creates a QuickControlsModule if none is
 * set, and also accepts an ActivityModule that it never keeps. Each inject builds a new model and
 * controller.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.module.ActivityModule;
import com.zalledex.pandamusicplayer.module.QuickControlsControllerFactory;
import com.zalledex.pandamusicplayer.module.QuickControlsModelFactory;
import com.zalledex.pandamusicplayer.module.QuickControlsModule;
import com.zalledex.pandamusicplayer.mvp.presenter.QuickControlsController;
import com.zalledex.pandamusicplayer.mvp.model.QuickControlsModel;
import com.zalledex.pandamusicplayer.ui.fragment.QuickControlsFragment;
import com.zalledex.pandamusicplayer.ui.fragment.QuickControlsFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerQuickControlsComponent implements QuickControlsFragmentInjector {

    /**
     * API service source; build makes sure it is set.
     */
    private ApplicationComponent appComponent;
    /**
     * Module used by both factory calls to create the model and the controller.
     */
    private QuickControlsModule quickControlsModule;

    private DaggerQuickControlsComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.quickControlsModule = builder.quickControlsModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(QuickControlsFragment fragment) {
        injectFragment(fragment);
    }

    public static final class Builder {
        private ApplicationComponent appComponent;
        private QuickControlsModule quickControlsModule;

        private Builder() {
        }

        public QuickControlsFragmentInjector build() {
            // A missing module is replaced by a new default QuickControlsModule.
            if (quickControlsModule == null) {
                this.quickControlsModule = new QuickControlsModule();
            }
            // Throws IllegalStateException if no application component was supplied.
            Preconditions.checkBuilderRequirement(appComponent, ApplicationComponent.class);
            return new DaggerQuickControlsComponent(this);
        }

        public Builder quickControlsModule(QuickControlsModule quickControlsModule) {
            // Rejects null with NullPointerException, so the default in build only applies when
            // this setter is skipped.
            this.quickControlsModule = Preconditions.checkNotNull(quickControlsModule);
            return this;
        }

        public Builder appComponent(ApplicationComponent applicationComponent) {
            this.appComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            // Checks the argument for null and then discards it; no field stores it, so it has no
            // effect on what gets injected.
            Preconditions.checkNotNull(activityModule);
            return this;
        }
    }

    private QuickControlsFragment injectFragment(QuickControlsFragment instance) {
        // The controller is built anew here and handed to the fragment's members injector.
        QuickControlsFragment_MembersInjector.injectPresenter(instance, createController());
        return instance;
    }

    private QuickControlsController createController() {
        return QuickControlsControllerFactory.provideQuickControlsController(quickControlsModule, createModel());
    }

    private QuickControlsModel createModel() {
        // A null API service is rejected with the quoted message before the model is built.
        return QuickControlsModelFactory.provideQuickControlsModel(quickControlsModule,
                Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }
}
