/*
 * Gives an AlbumFragment its Controller. The builder needs an ApplicationComponent and may take a
 * ControllerModule, falling back to a new one. On inject() the component fetches the ApiClient and
 * builds a ControllerModel with ControllerInstanceFactory. ControllerViewFactory turns that model
 * into a Controller, which goes to AlbumFragment_MembersInjector. Each inject call repeats the
 * whole chain, producing a new model and Controller.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.mvp.presenter.Controller;
import com.zalledex.pandamusicplayer.mvp.model.ControllerModel;
import com.zalledex.pandamusicplayer.module.ActivityModule;
import com.zalledex.pandamusicplayer.module.ControllerInstanceFactory;
import com.zalledex.pandamusicplayer.module.ControllerModule;
import com.zalledex.pandamusicplayer.module.ControllerViewFactory;
import com.zalledex.pandamusicplayer.ui.fragment.AlbumFragment;
import com.zalledex.pandamusicplayer.ui.fragment.AlbumFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class AlbumFragmentComponent implements AlbumFragmentInjector {
    private ApplicationComponent applicationComponent;
    private ControllerModule albumModule;

    private AlbumFragmentComponent(AlbumFragmentComponentBuilder builder) {
        initialize(builder);
    }

    public static AlbumFragmentComponentBuilder builder() {
        return new AlbumFragmentComponentBuilder();
    }

    private void initialize(final AlbumFragmentComponentBuilder builder) {
        this.applicationComponent = builder.applicationComponent;
        this.albumModule = builder.albumModule;
    }

    /**
     * getApiService is queried again on each call; a null result throws NullPointerException with
     * the message below instead of reaching the factory.
     */
    private ControllerModel createModel() {
        return ControllerInstanceFactory.provideControllerModel(albumModule, Preconditions.checkNotNull(applicationComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the model first and feeds it to the view factory; the Controller returned is what the
     * fragment receives.
     */
    private Controller providePresenter() {
        return ControllerViewFactory.provideControllerView(albumModule, createModel());
    }

    private AlbumFragment injectFragment(AlbumFragment instance) {
        AlbumFragment_MembersInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    @Override
    public void inject(AlbumFragment albumFragment) {
        injectFragment(albumFragment);
    }

    public static final class AlbumFragmentComponentBuilder {
        private ApplicationComponent applicationComponent;

        private ControllerModule albumModule;

        private AlbumFragmentComponentBuilder() {
        }

        /**
         * Only checks that the argument is non-null; nothing is stored, so an ActivityModule has
         * no effect on what build() produces.
         */
        @Deprecated
        public AlbumFragmentComponentBuilder setActivityModule(
                ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public AlbumFragmentComponentBuilder setApplicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public AlbumFragmentComponentBuilder setAlbumModule(ControllerModule albumModule) {
            this.albumModule = Preconditions.checkNotNull(albumModule);
            return this;
        }

        public AlbumFragmentInjector build() {
            // Falls back to a new ControllerModule and keeps it in the builder, so repeated
            // build() calls share that module object.
            if (albumModule == null) {
                this.albumModule = new ControllerModule();
            }
            // Fails with IllegalStateException if no ApplicationComponent was set; the module
            // default above runs first, so it is applied even when this check fails.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new AlbumFragmentComponent(this);
        }
    }
}
