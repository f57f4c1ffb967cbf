/*
 * Provides an ArtistFragment with an ArtistPresenter. The builder insists on an
 * ApplicationComponent and defaults the ArtistModule. On inject() the component gets the ApiClient
 * and makes an ArtistModel through ArtistModelFactory. ArtistViewFactory wraps that model into an
 * ArtistPresenter, which ArtistFragment_MembersInjector sets on the fragment. Nothing is kept
 * between calls, so each injection yields a new model and presenter.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.mvp.presenter.ArtistPresenter;
import com.zalledex.pandamusicplayer.mvp.model.ArtistModel;
import com.zalledex.pandamusicplayer.module.ActivityModule;
import com.zalledex.pandamusicplayer.module.ArtistModelFactory;
import com.zalledex.pandamusicplayer.module.ArtistModule;
import com.zalledex.pandamusicplayer.module.ArtistViewFactory;
import com.zalledex.pandamusicplayer.ui.fragment.ArtistFragment;
import com.zalledex.pandamusicplayer.ui.fragment.ArtistFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class ArtistFragmentComponent implements ArtistFragmentInjector {
    /**
     * Queried for the ApiClient on each inject; the component itself keeps no client.
     */
    private ApplicationComponent applicationComponent;
    private ArtistModule artistModule;

    private ArtistFragmentComponent(ArtistFragmentComponentBuilder builder) {
        initialize(builder);
    }

    public static ArtistFragmentComponentBuilder builder() {
        return new ArtistFragmentComponentBuilder();
    }

    private void initialize(final ArtistFragmentComponentBuilder builder) {
        this.applicationComponent = builder.applicationComponent;
        this.artistModule = builder.artistModule;
    }

    private ArtistModel createModel() {
        // A null ApiClient from the ApplicationComponent stops here with NullPointerException
        // carrying this message.
        return ArtistModelFactory.provideArtistModel(artistModule, Preconditions.checkNotNull(applicationComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    private ArtistPresenter providePresenter() {
        return ArtistViewFactory.provideArtistView(artistModule, createModel());
    }

    /**
     * Returns the instance passed in; inject() ignores the return value.
     */
    private ArtistFragment injectFragment(ArtistFragment instance) {
        ArtistFragment_MembersInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    @Override
    public void inject(ArtistFragment artistFragment) {
        injectFragment(artistFragment);
    }

    public static final class ArtistFragmentComponentBuilder {
        private ApplicationComponent applicationComponent;

        private ArtistModule artistModule;

        private ArtistFragmentComponentBuilder() {
        }

        /**
         * Accepts an ActivityModule only to check it for null; the value is dropped, so it changes
         * nothing in the built component.
         */
        @Deprecated
        public ArtistFragmentComponentBuilder setActivityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public ArtistFragmentComponentBuilder setApplicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public ArtistFragmentComponentBuilder setArtistModule(ArtistModule artistModule) {
            this.artistModule = Preconditions.checkNotNull(artistModule);
            return this;
        }

        public ArtistFragmentInjector build() {
            // With no module set, a fresh ArtistModule is created and saved in the builder, so
            // later build() calls reuse it.
            if (artistModule == null) {
                this.artistModule = new ArtistModule();
            }
            // IllegalStateException here means setApplicationComponent was not called before
            // build().
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new ArtistFragmentComponent(this);
        }
    }
}
