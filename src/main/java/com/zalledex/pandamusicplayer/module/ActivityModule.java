/*
 * Module whose constructor accepts an Activity but keeps no reference.
 */
package com.zalledex.pandamusicplayer.module;

import android.app.Activity;

public class ActivityModule {

    public ActivityModule(Activity activity) {
    }
}
