/*
 * Binds views from a PlayqueueDialog layout to the dialog's fields and wires two click handlers,
 * all in the constructor, so the source view must already be inflated. Every lookup is required,
 * so a layout missing one of these ids fails at binding time rather than leaving a null field.
 */
package com.zalledex.pandamusicplayer.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalledex.pandamusicplayer.R;

public class PlayqueueDialog_ViewBinding implements Unbinder {
  public PlayqueueDialog_ViewBinding(final PlayqueueDialog target, View source) {
    target.tvPlayMode = Utils.findRequiredViewAsType(source, R.id.tv_play_mode, "field 'tvPlayMode'", TextView.class);
    View view;
    // The view is found as a plain View first so the same instance can fill the typed field and
    // take the listener.
    view = Utils.findRequiredView(source, R.id.iv_play_mode, "field 'ivPlayMode' and method 'onPlayModeClick'");
    target.ivPlayMode = Utils.castView(view, R.id.iv_play_mode, "field 'ivPlayMode'", ImageView.class);
    // A debounced listener ignores repeated taps in quick succession, so onPlayModeClick runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all, "field 'clearAll' and method 'onClearAllClick'");
    target.clearAll = Utils.castView(view, R.id.clear_all, "field 'clearAll'", ImageView.class);
    // Clear-all clicks are forwarded to onClearAllClick the same debounced way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAllClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_songs, "field 'recyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'root'", LinearLayout.class);
  }

  /**
   * This does nothing, so fields and listeners stay set after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
