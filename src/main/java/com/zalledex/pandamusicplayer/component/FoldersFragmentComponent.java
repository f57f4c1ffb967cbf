/*
 * Gives a FoldersFragment a FoldersPresenter, using an ApplicationComponent (required) and a
 * FoldersModule (defaulted if absent). On inject() the component requests the ApiClient and passes
 * it with the module to FoldersModelFactory for a FoldersModel. FoldersViewFactory turns that
 * model into a presenter, which FoldersFragment_MembersInjector sets on the fragment. Models and
 * presenters are not reused across calls.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.mvp.presenter.FoldersPresenter;
import com.zalledex.pandamusicplayer.mvp.model.FoldersModel;
import com.zalledex.pandamusicplayer.module.FoldersModelFactory;
import com.zalledex.pandamusicplayer.module.FoldersModule;
import com.zalledex.pandamusicplayer.module.FoldersViewFactory;
import com.zalledex.pandamusicplayer.ui.fragment.FoldersFragment;
import com.zalledex.pandamusicplayer.ui.fragment.FoldersFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class FoldersFragmentComponent implements FoldersInjector {
	/**
	 * Kept only to supply the ApiClient, which is requested again on every injection.
	 */
	private ApplicationComponent applicationComponent;
	private FoldersModule foldersModule;

	private FoldersFragmentComponent(FoldersFragmentComponentBuilder builder) {
		initialize(builder);
	}

	public static FoldersFragmentComponentBuilder builder() {
		return new FoldersFragmentComponentBuilder();
	}

	private void initialize(final FoldersFragmentComponentBuilder builder) {
		this.applicationComponent = builder.applicationComponent;
		this.foldersModule = builder.foldersModule;
	}

	private FoldersModel createModel() {
		// Fails with NullPointerException and this message if the ApiClient comes back null.
		return FoldersModelFactory.provideFoldersModel(foldersModule, Preconditions.checkNotNull(applicationComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
	}

	private FoldersPresenter providePresenter() {
		// Calls createModel each time, so every presenter is built from a model created just for
		// it.
		return FoldersViewFactory.provideFoldersView(foldersModule, createModel());
	}

	private FoldersFragment injectFragment(FoldersFragment instance) {
		FoldersFragment_MembersInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	@Override
	public void inject(FoldersFragment fragment) {
		injectFragment(fragment);
	}

	public static final class FoldersFragmentComponentBuilder {
		private ApplicationComponent applicationComponent;

		private FoldersModule foldersModule;

		private FoldersFragmentComponentBuilder() {
		}

		public FoldersFragmentComponentBuilder setApplicationComponent(ApplicationComponent applicationComponent) {
			this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
			return this;
		}

		public FoldersFragmentComponentBuilder setFoldersModule(FoldersModule foldersModule) {
			this.foldersModule = Preconditions.checkNotNull(foldersModule);
			return this;
		}

		public FoldersInjector build() {
			// Defaults to a new FoldersModule, stored in the builder so it is shared by every
			// component this builder later builds.
			if (foldersModule == null) {
				this.foldersModule = new FoldersModule();
			}
			// Throws IllegalStateException if no ApplicationComponent was given.
			Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
			return new FoldersFragmentComponent(this);
		}
	}
}
