/*
 * Builds the application-wide ApiClient from an AppModule and a NetworkModule, and the builder
 * requires both modules. initialize() wraps the primary Retrofit, secondary Retrofit and ApiClient
 * factories in DoubleCheck. Each of these objects is created lazily on first request and then
 * reused for the life of this component. getApiService() is the public way to reach that client.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.data.api.ApiClient;
import com.zalledex.pandamusicplayer.module.AppModule;
import com.zalledex.pandamusicplayer.module.ApplicationFactory;
import com.zalledex.pandamusicplayer.module.ConfigFactory;
import com.zalledex.pandamusicplayer.module.ListenerAppFactory;
import com.zalledex.pandamusicplayer.module.PrimaryRetrofitFactory;
import com.zalledex.pandamusicplayer.module.NetworkModule;
import com.zalledex.pandamusicplayer.module.SecondaryRetrofitFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApplicationComponentImpl implements ApplicationComponent {
	private Provider<Retrofit> retrofit;
	/**
	 * Second Retrofit provider from the same NetworkModule, handed alongside the first to the
	 * ApiClient factory.
	 */
	private Provider<Retrofit> retrofitBackup;
	private Provider<ApiClient> apiService;

	private ApplicationComponentImpl(ApplicationComponentBuilder builder) {
		initialize(builder);
	}

	public static ApplicationComponentBuilder builder() {
		return new ApplicationComponentBuilder();
	}

	/**
	 * Order matters below: retrofit and retrofitBackup are read as fields when apiService is
	 * wired, so assigning apiService first would pass it null providers.
	 */
	private void initialize(final ApplicationComponentBuilder builder) {

			DoubleCheck.provider(
					ApplicationFactory.create(
							builder.appModule));
			DoubleCheck.provider(
					ListenerAppFactory.create(
							builder.appModule));
			this.retrofit =
					DoubleCheck.provider(
							PrimaryRetrofitFactory.create(
									builder.retrofitModule));
			this.retrofitBackup =
					DoubleCheck.provider(
							SecondaryRetrofitFactory.create(
									builder.retrofitModule));
			// DoubleCheck caches the first result, so every getApiService call on this component
			// returns one ApiClient; concurrent first calls still build only one.
			this.apiService =
					DoubleCheck.provider(
							ConfigFactory.create(
									builder.retrofitModule,
									this.retrofit,
									this.retrofitBackup));
	}

	@Override
	public ApiClient getApiService() {
		// The first call runs the ApiClient factory; later calls return the cached instance.
		return apiService.get();
	}

	public static final class ApplicationComponentBuilder {
		private AppModule appModule;

		private NetworkModule retrofitModule;

		private ApplicationComponentBuilder() {
		}

		public ApplicationComponentBuilder setAppModule(AppModule appModule) {
			this.appModule = Preconditions.checkNotNull(appModule);
			return this;
		}

		public ApplicationComponentBuilder setRetrofitModule(NetworkModule retrofitModule) {
			this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
			return this;
		}

		/**
		 * Unlike the fragment builders, no module has a default here: either one missing makes
		 * build() throw IllegalStateException.
		 */
		public ApplicationComponent build() {
			Preconditions.checkBuilderRequirement(appModule, AppModule.class);
			Preconditions.checkBuilderRequirement(retrofitModule, NetworkModule.class);
			return new ApplicationComponentImpl(this);
		}
	}
}
