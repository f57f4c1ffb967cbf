/*
 * Exposes the ApiClient that the fragment components request when building their models.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.data.api.ApiClient;

public interface ApplicationComponent {
	ApiClient getApiService();
}
