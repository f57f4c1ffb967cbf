/*
 * Connects MainActivity to three views in its layout: the sliding panel, the navigation view and
 * the drawer layout. The constructor writes each one straight into a field of the activity.
 */
package com.zalledex.pandamusicplayer.ui.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.zalledex.pandamusicplayer.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Each view is looked up by id under the given root view. A missing view, or one of the wrong
     * type, makes the lookup throw, and the quoted field text names the field in that error.
     */
    public MainActivity_ViewBinding(MainActivity activity, View view) {
        activity.panelLayout = Utils.findRequiredViewAsType(view, R.id.sliding_layout, "field 'panelLayout'", SlidingUpPanelLayout.class);
        activity.navigationView = Utils.findRequiredViewAsType(view, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        activity.mDrawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
    }
}
