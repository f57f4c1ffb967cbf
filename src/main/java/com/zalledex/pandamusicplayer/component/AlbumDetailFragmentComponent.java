/*
 * Supplies an AlbumDetailFragment with its presenter. The builder takes a required
 * ApplicationComponent and an optional PresenterModule. On inject() the component asks the
 * ApplicationComponent for the ApiClient and passes it with the module to PresenterFactory to get
 * a PresenterModel. ViewFactory turns that model into a Presenter, which
 * AlbumDetailFragment_MembersInjector sets on the fragment. No object is cached here, so every
 * inject call builds a new model and presenter.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.mvp.presenter.Presenter;
import com.zalledex.pandamusicplayer.mvp.model.PresenterModel;
import com.zalledex.pandamusicplayer.module.PresenterFactory;
import com.zalledex.pandamusicplayer.module.PresenterModule;
import com.zalledex.pandamusicplayer.module.ViewFactory;
import com.zalledex.pandamusicplayer.ui.fragment.AlbumDetailFragment;
import com.zalledex.pandamusicplayer.ui.fragment.AlbumDetailFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class AlbumDetailFragmentComponent implements AlbumDetailFragmentInjector {
    /**
     * Asked for the ApiClient on every injection; whether that client is shared depends on the
     * ApplicationComponent implementation supplied.
     */
    private ApplicationComponent applicationComponent;
    private PresenterModule albumDetailModule;

    private AlbumDetailFragmentComponent(AlbumDetailFragmentComponentBuilder builder) {
        initialize(builder);
    }

    public static AlbumDetailFragmentComponentBuilder builder() {
        return new AlbumDetailFragmentComponentBuilder();
    }

    /**
     * Plain copy with no checks, because build() has already ensured the module is non-null and
     * the ApplicationComponent was set.
     */
    private void initialize(final AlbumDetailFragmentComponentBuilder builder) {
        this.applicationComponent = builder.applicationComponent;
        this.albumDetailModule = builder.albumDetailModule;
    }

    private PresenterModel createModel() {
        // Throws NullPointerException with this message if getApiService returns null, so a
        // missing client shows up at injection time.
        return PresenterFactory.providePresenter(albumDetailModule, Preconditions.checkNotNull(applicationComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    private Presenter providePresenter() {
        return ViewFactory.provideView(albumDetailModule, createModel());
    }

    private AlbumDetailFragment injectFragment(AlbumDetailFragment instance) {
        AlbumDetailFragment_MembersInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    @Override
    public void inject(AlbumDetailFragment albumDetailFragment) {
        injectFragment(albumDetailFragment);
    }

    public static final class AlbumDetailFragmentComponentBuilder {
        private ApplicationComponent applicationComponent;

        private PresenterModule albumDetailModule;

        private AlbumDetailFragmentComponentBuilder() {
        }

        public AlbumDetailFragmentComponentBuilder setApplicationComponent(ApplicationComponent applicationComponent) {
            // Null is rejected immediately with NullPointerException; a later call replaces the
            // earlier value.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public AlbumDetailFragmentComponentBuilder setAlbumDetailModule(PresenterModule albumDetailModule) {
            this.albumDetailModule = Preconditions.checkNotNull(albumDetailModule);
            return this;
        }

        public AlbumDetailFragmentInjector build() {
            // The module is optional; the default is stored back into the builder, so a second
            // build() shares that same PresenterModule instance.
            if (albumDetailModule == null) {
                this.albumDetailModule = new PresenterModule();
            }
            // Throws IllegalStateException when setApplicationComponent was never called.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new AlbumDetailFragmentComponent(this);
        }
    }
}
