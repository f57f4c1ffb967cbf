/*
 * Gives an ArtistMusicFragment its ArtistMusicPresenter from a required ApplicationComponent and
 * an optional ArtistMusicModule. Each inject() fetches the ApiClient and builds an
 * ArtistMusicModel with ArtistMusicModelFactory. ArtistMusicViewFactory converts that model into a
 * presenter, which ArtistMusicFragment_MembersInjector stores on the fragment. A new model and
 * presenter are made per call.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.mvp.presenter.ArtistMusicPresenter;
import com.zalledex.pandamusicplayer.mvp.model.ArtistMusicModel;
import com.zalledex.pandamusicplayer.module.ArtistMusicModelFactory;
import com.zalledex.pandamusicplayer.module.ArtistMusicModule;
import com.zalledex.pandamusicplayer.module.ArtistMusicViewFactory;
import com.zalledex.pandamusicplayer.ui.fragment.ArtistMusicFragment;
import com.zalledex.pandamusicplayer.ui.fragment.ArtistMusicFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class ArtistMusicFragmentComponent implements ArtistMusicFragmentInjector {
	/**
	 * Only holds a reference; the ApiClient is requested from it afresh on each injection.
	 */
	private ApplicationComponent applicationComponent;
	private ArtistMusicModule artistMusicModule;

	private ArtistMusicFragmentComponent(ArtistMusicFragmentComponentBuilder builder) {
		initialize(builder);
	}

	public static ArtistMusicFragmentComponentBuilder builder() {
		return new ArtistMusicFragmentComponentBuilder();
	}

	private void initialize(final ArtistMusicFragmentComponentBuilder builder) {
		this.applicationComponent = builder.applicationComponent;
		this.artistMusicModule = builder.artistMusicModule;
	}

	private ArtistMusicModel createModel() {
		// A null return from getApiService ends injection with NullPointerException and this
		// message.
		return ArtistMusicModelFactory.provideArtistMusicModel(artistMusicModule, Preconditions.checkNotNull(applicationComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
	}

	private ArtistMusicPresenter providePresenter() {
		// The model is built first because the view factory takes it as input; the
		// ArtistMusicPresenter returned is what the fragment receives.
		return ArtistMusicViewFactory.provideArtistMusicView(artistMusicModule, createModel());
	}

	private ArtistMusicFragment injectFragment(ArtistMusicFragment instance) {
		ArtistMusicFragment_MembersInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	@Override
	public void inject(ArtistMusicFragment artistMusicFragment) {
		injectFragment(artistMusicFragment);
	}

	public static final class ArtistMusicFragmentComponentBuilder {
		private ApplicationComponent applicationComponent;
		private ArtistMusicModule artistMusicModule;

		private ArtistMusicFragmentComponentBuilder() {
		}

		public ArtistMusicFragmentComponentBuilder setApplicationComponent(ApplicationComponent applicationComponent) {
			this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
			return this;
		}

		public ArtistMusicFragmentComponentBuilder setArtistMusicModule(ArtistMusicModule artistMusicModule) {
			this.artistMusicModule = Preconditions.checkNotNull(artistMusicModule);
			return this;
		}

		public ArtistMusicFragmentInjector build() {
			// Without an explicit module, a default ArtistMusicModule is created and written back,
			// so one builder reused for several build() calls shares it.
			if (artistMusicModule == null) {
				this.artistMusicModule = new ArtistMusicModule();
			}
			// build() fails with IllegalStateException when no ApplicationComponent was supplied.
			Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
			return new ArtistMusicFragmentComponent(this);
		}
	}
}
