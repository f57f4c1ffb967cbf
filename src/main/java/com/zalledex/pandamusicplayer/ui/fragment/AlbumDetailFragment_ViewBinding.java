/*
 * Binds an AlbumDetailFragment's toolbar, collapsing toolbar, app bar, play button, album art and
 * list to its fields in the constructor, given an inflated root view. Every lookup is required, so
 * a layout lacking one of these ids fails at binding. Only the floating play button gets a
 * listener.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalledex.pandamusicplayer.R;

public class AlbumDetailFragment_ViewBinding implements Unbinder {
  public AlbumDetailFragment_ViewBinding(final AlbumDetailFragment target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    View view;
    // The view is found as a plain View first so the same instance can fill the typed fabPlay
    // field and take the click listener.
    view = Utils.findRequiredView(source, R.id.fab_play, "field 'fabPlay' and method 'onFabPlayClick'");
    target.fabPlay = Utils.castView(view, R.id.fab_play, "field 'fabPlay'", FloatingActionButton.class);
    // A debounced listener ignores repeated taps in quick succession, so rapid presses call
    // onFabPlayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabPlayClick();
      }
    });
    target.albumArt = Utils.findRequiredViewAsType(source, R.id.album_art, "field 'albumArt'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Nothing is released here, so the fragment keeps its view fields and the play button keeps its
   * listener.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
