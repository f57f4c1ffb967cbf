/*
 * Sets up a FolderSongsFragment's presenter. The builder demands an ApplicationComponent and fills
 * in a default FolderSongsModule when none is given. On inject() the component takes the ApiClient
 * and builds a FolderSongsModel via FolderSongsModelFactory. FolderSongsViewFactory turns that
 * model into a FolderSongsPresenter, which FolderSongsFragment_MembersInjector sets on the
 * fragment. Each inject call creates its own model and presenter.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.mvp.presenter.FolderSongsPresenter;
import com.zalledex.pandamusicplayer.mvp.model.FolderSongsModel;
import com.zalledex.pandamusicplayer.module.FolderSongsModelFactory;
import com.zalledex.pandamusicplayer.module.FolderSongsModule;
import com.zalledex.pandamusicplayer.module.FolderSongsViewFactory;
import com.zalledex.pandamusicplayer.ui.fragment.FolderSongsFragment;
import com.zalledex.pandamusicplayer.ui.fragment.FolderSongsFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class FolderSongsFragmentComponent implements FolderSongsInjector {
	private ApplicationComponent applicationComponent;
	private FolderSongsModule folderSongsModule;

	private FolderSongsFragmentComponent(FolderSongsFragmentComponentBuilder builder) {
		initialize(builder);
	}

	public static FolderSongsFragmentComponentBuilder builder() {
		return new FolderSongsFragmentComponentBuilder();
	}

	private void initialize(final FolderSongsFragmentComponentBuilder builder) {
		this.applicationComponent = builder.applicationComponent;
		this.folderSongsModule = builder.folderSongsModule;
	}

	private FolderSongsModel createModel() {
		// The ApiClient is fetched per call; if it is null, NullPointerException is thrown with
		// this message.
		return FolderSongsModelFactory.provideFolderSongsModel(folderSongsModule, Preconditions.checkNotNull(applicationComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
	}

	private FolderSongsPresenter providePresenter() {
		return FolderSongsViewFactory.provideFolderSongsView(folderSongsModule, createModel());
	}

	/**
	 * Chains model, presenter and member injection in that order; the instance returned is the one
	 * passed in.
	 */
	private FolderSongsFragment injectFragment(FolderSongsFragment instance) {
		FolderSongsFragment_MembersInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	@Override
	public void inject(FolderSongsFragment fragment) {
		injectFragment(fragment);
	}

	public static final class FolderSongsFragmentComponentBuilder {
		private ApplicationComponent applicationComponent;

		private FolderSongsModule folderSongsModule;

		private FolderSongsFragmentComponentBuilder() {
		}

		public FolderSongsFragmentComponentBuilder setApplicationComponent(ApplicationComponent applicationComponent) {
			this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
			return this;
		}

		/**
		 * Null throws NullPointerException at once; calling this again simply replaces the stored
		 * module.
		 */
		public FolderSongsFragmentComponentBuilder setFolderSongsModule(FolderSongsModule folderSongsModule) {
			this.folderSongsModule = Preconditions.checkNotNull(folderSongsModule);
			return this;
		}

		public FolderSongsInjector build() {
			// A missing module is replaced by a new FolderSongsModule kept in the builder, so
			// repeated build() calls share it.
			if (folderSongsModule == null) {
				this.folderSongsModule = new FolderSongsModule();
			}
			// Throws IllegalStateException when setApplicationComponent was never called.
			Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
			return new FolderSongsFragmentComponent(this);
		}
	}
}
