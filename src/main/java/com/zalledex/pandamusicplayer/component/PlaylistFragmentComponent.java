/*
 * Sets a PlaylistFragment's PlaylistPresenter. The builder needs an ApplicationComponent and uses
 * a new QueueModule if none is given. On inject() the component obtains the ApiClient and makes a
 * QueueModel through ServiceInstanceFactory. QueueFactory turns that model into a
 * PlaylistPresenter, which PlaylistFragment_MembersInjector applies to the fragment. A new model
 * and presenter are built on every call.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.mvp.presenter.PlaylistPresenter;
import com.zalledex.pandamusicplayer.mvp.model.QueueModel;
import com.zalledex.pandamusicplayer.module.QueueFactory;
import com.zalledex.pandamusicplayer.module.QueueModule;
import com.zalledex.pandamusicplayer.module.ServiceInstanceFactory;
import com.zalledex.pandamusicplayer.ui.fragment.PlaylistFragment;
import com.zalledex.pandamusicplayer.ui.fragment.PlaylistFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class PlaylistFragmentComponent implements PlaylistInjector {
	private ApplicationComponent applicationComponent;
	/**
	 * Passed to both ServiceInstanceFactory and QueueFactory on every injection.
	 */
	private QueueModule playlistModule;

	private PlaylistFragmentComponent(PlaylistFragmentComponentBuilder builder) {
		initialize(builder);
	}

	public static PlaylistFragmentComponentBuilder builder() {
		return new PlaylistFragmentComponentBuilder();
	}

	private void initialize(final PlaylistFragmentComponentBuilder builder) {
		this.applicationComponent = builder.applicationComponent;
		this.playlistModule = builder.playlistModule;
	}

	private QueueModel createModel() {
		// Throws NullPointerException with this message if getApiService yields null.
		return ServiceInstanceFactory.provideQueueModel(playlistModule, Preconditions.checkNotNull(applicationComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
	}

	private PlaylistPresenter providePresenter() {
		// The QueueModel created just before is the input here; the presenter returned is what the
		// fragment gets.
		return QueueFactory.provideQueueView(playlistModule, createModel());
	}

	private PlaylistFragment injectFragment(PlaylistFragment instance) {
		PlaylistFragment_MembersInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	@Override
	public void inject(PlaylistFragment fragment) {
		injectFragment(fragment);
	}

	public static final class PlaylistFragmentComponentBuilder {
		private ApplicationComponent applicationComponent;

		private QueueModule playlistModule;

		private PlaylistFragmentComponentBuilder() {
		}

		public PlaylistFragmentComponentBuilder setApplicationComponent(ApplicationComponent applicationComponent) {
			this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
			return this;
		}

		public PlaylistFragmentComponentBuilder setPlaylistModule(QueueModule playlistModule) {
			this.playlistModule = Preconditions.checkNotNull(playlistModule);
			return this;
		}

		public PlaylistInjector build() {
			// Falls back to a new QueueModule saved in the builder, so building twice from one
			// builder shares the module.
			if (playlistModule == null) {
				this.playlistModule = new QueueModule();
			}
			// build() throws IllegalStateException when no ApplicationComponent was set.
			Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
			return new PlaylistFragmentComponent(this);
		}
	}
}
