/*
 * Supplies a PlayRankingFragment with a ManagerView. The builder requires an ApplicationComponent
 * and defaults the ManagerModule. On inject() the component fetches the ApiClient and builds a
 * ManagerModel with ManagerInstanceFactory. ManagerViewFactory derives a ManagerView from that
 * model, which goes to PlayRankingFragment_MembersInjector. Every inject call produces a new model
 * and ManagerView.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.mvp.presenter.ManagerView;
import com.zalledex.pandamusicplayer.mvp.model.ManagerModel;
import com.zalledex.pandamusicplayer.module.ManagerInstanceFactory;
import com.zalledex.pandamusicplayer.module.ManagerModule;
import com.zalledex.pandamusicplayer.module.ManagerViewFactory;
import com.zalledex.pandamusicplayer.ui.fragment.PlayRankingFragment;
import com.zalledex.pandamusicplayer.ui.fragment.PlayRankingFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class PlayRankingFragmentComponent implements PlayRankingInjector {
	private ApplicationComponent applicationComponent;
	/**
	 * The ManagerModule passed to both factory calls of every injection.
	 */
	private ManagerModule playRankingModule;

	private PlayRankingFragmentComponent(PlayRankingFragmentComponentBuilder builder) {
		initialize(builder);
	}

	public static PlayRankingFragmentComponentBuilder builder() {
		return new PlayRankingFragmentComponentBuilder();
	}

	private void initialize(final PlayRankingFragmentComponentBuilder builder) {
		this.applicationComponent = builder.applicationComponent;
		this.playRankingModule = builder.playRankingModule;
	}

	private ManagerModel createModel() {
		// A null ApiClient from getApiService raises NullPointerException with this message before
		// the factory runs.
		return ManagerInstanceFactory.provideManagerModel(playRankingModule, Preconditions.checkNotNull(applicationComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
	}

	private ManagerView providePresenter() {
		// Returns the ManagerView the fragment receives; its model is created just before, on the
		// same call.
		return ManagerViewFactory.provideManagerView(playRankingModule, createModel());
	}

	private PlayRankingFragment injectFragment(PlayRankingFragment instance) {
		PlayRankingFragment_MembersInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	@Override
	public void inject(PlayRankingFragment fragment) {
		injectFragment(fragment);
	}

	public static final class PlayRankingFragmentComponentBuilder {
		private ApplicationComponent applicationComponent;

		private ManagerModule playRankingModule;

		private PlayRankingFragmentComponentBuilder() {
		}

		public PlayRankingFragmentComponentBuilder setApplicationComponent(ApplicationComponent applicationComponent) {
			this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
			return this;
		}

		public PlayRankingFragmentComponentBuilder setPlayRankingModule(ManagerModule playRankingModule) {
			// Rejects null with NullPointerException; the last value set wins.
			this.playRankingModule = Preconditions.checkNotNull(playRankingModule);
			return this;
		}

		public PlayRankingInjector build() {
			// A new ManagerModule is used when none was set, and kept in the builder so later
			// build() calls reuse it.
			if (playRankingModule == null) {
				this.playRankingModule = new ManagerModule();
			}
			// Throws IllegalStateException if setApplicationComponent was skipped.
			Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
			return new PlayRankingFragmentComponent(this);
		}
	}
}
