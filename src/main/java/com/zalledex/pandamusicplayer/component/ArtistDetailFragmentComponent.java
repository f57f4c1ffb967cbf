/*
 * Injects two kinds of target from one PlaybackModule and ApplicationComponent. Injecting an
 * ArtistDetailView builds a PlayerModel from the module and the ApiClient and passes it straight
 * to ArtistDetailView_MembersInjector. Injecting an ArtistDetailFragment asks
 * PlaybackPresenterFactory for a presenter built from the module alone, so that path never calls
 * getApiService. Both paths create a fresh object on every call.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.mvp.model.PlayerModel;
import com.zalledex.pandamusicplayer.widget.view.ArtistDetailView;
import com.zalledex.pandamusicplayer.widget.view.ArtistDetailView_MembersInjector;
import com.zalledex.pandamusicplayer.module.PlaybackModule;
import com.zalledex.pandamusicplayer.module.PlaybackPresenterFactory;
import com.zalledex.pandamusicplayer.module.PlayerModelFactory;
import com.zalledex.pandamusicplayer.ui.fragment.ArtistDetailFragment;
import com.zalledex.pandamusicplayer.ui.fragment.ArtistDetailFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class ArtistDetailFragmentComponent implements ArtistDetailFragmentInjector {
	/**
	 * Read only by createModel, so only view injection depends on it.
	 */
	private ApplicationComponent applicationComponent;
	private PlaybackModule artistDetailModule;

	private ArtistDetailFragmentComponent(ArtistDetailFragmentComponentBuilder builder) {
		initialize(builder);
	}

	public static ArtistDetailFragmentComponentBuilder builder() {
		return new ArtistDetailFragmentComponentBuilder();
	}

	private void initialize(final ArtistDetailFragmentComponentBuilder builder) {
        this.applicationComponent = builder.applicationComponent;
        this.artistDetailModule = builder.artistDetailModule;
    }

	/**
	 * Throws NullPointerException with this message if the ApplicationComponent returns a null
	 * ApiClient.
	 */
	private PlayerModel createModel() {
		return PlayerModelFactory.providePlayerModel(artistDetailModule, Preconditions.checkNotNull(applicationComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * The PlayerModel goes straight to injectPresenter; unlike the other components, there is no
	 * view-factory step between model and target.
	 */
	private ArtistDetailView injectPresenterView(ArtistDetailView instance) {
		ArtistDetailView_MembersInjector.injectPresenter(instance, createModel());
		return instance;
	}

	private ArtistDetailFragment injectFragment(ArtistDetailFragment instance) {
		// Needs only the module, so fragment injection makes no ApiClient request.
		ArtistDetailFragment_MembersInjector.injectPresenter(instance, PlaybackPresenterFactory.providePlaybackPresenter(artistDetailModule));
		return instance;
	}

	@Override
	public void inject(ArtistDetailView artistDetailView) {
		injectPresenterView(artistDetailView);
	}

	@Override
	public void inject(ArtistDetailFragment artistDetailFragment) {
		injectFragment(artistDetailFragment);
	}

	public static final class ArtistDetailFragmentComponentBuilder {
		private ApplicationComponent applicationComponent;
		private PlaybackModule artistDetailModule;

		private ArtistDetailFragmentComponentBuilder() {
		}

		public ArtistDetailFragmentComponentBuilder setApplicationComponent(ApplicationComponent applicationComponent) {
			this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
			return this;
		}

		public ArtistDetailFragmentComponentBuilder setArtistDetailModule(PlaybackModule artistDetailModule) {
			this.artistDetailModule = Preconditions.checkNotNull(artistDetailModule);
			return this;
		}

		public ArtistDetailFragmentInjector build() {
			// Defaults to a new PlaybackModule, kept in the builder so every component built from
			// it shares that module.
			if (artistDetailModule == null) {
				this.artistDetailModule = new PlaybackModule();
			}
			// Throws IllegalStateException if setApplicationComponent was skipped, even though the
			// fragment path never uses it.
			Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
			return new ArtistDetailFragmentComponent(this);
		}
	}
}
