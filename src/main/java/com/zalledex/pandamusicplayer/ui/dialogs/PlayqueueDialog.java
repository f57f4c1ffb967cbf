/*
 * Shows the play queue in a dialog, with the active play mode as text and icon. onCreate injects
 * the dialog from the application component. onCreateView lists PlaybackInfo's queue through a
 * SongAdapter and draws the mode. Changing the mode advances it in PlaybackInfo and redraws it.
 * Clearing empties the queue there and asks the list to redraw.
 */
package com.zalledex.pandamusicplayer.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.PlaybackInfo;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.component.DaggerPlayqueueDialogComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.PlayqueueController;
import com.zalledex.pandamusicplayer.ui.adapter.SongAdapter;

import butterknife.ButterKnife;

/**
 * The play queue, with its play mode, which a tap on it changes, and a control that clears it.
 */
public class PlayqueueDialog extends DialogFragment {
    /** By play mode: repeat all, repeat one, shuffle. */
    private static final int[] MODE_ICONS = {R.drawable.ic_repeat, R.drawable.ic_repeat_one, R.drawable.ic_shuffle};

    PlayqueueController presenter;
    TextView tvPlayMode;
    ImageView ivPlayMode;
    ImageView clearAll;
    RecyclerView recyclerView;
    LinearLayout root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, which the fragment lifecycle calls before onCreateView, so injected
        // members are set before the view exists.
        DaggerPlayqueueDialogComponent.builder()
                .appComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_playqueue, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter holds the list getQueue returns at this moment; later changes to it appear
        // only after a notify call such as the one in onClearAllClick.
        recyclerView.setAdapter(new SongAdapter(PlaybackInfo.getQueue()));
        showPlayMode();
        return view;
    }

    void onPlayModeClick() {
        PlaybackInfo.nextPlayMode();
        showPlayMode();
    }

    void onClearAllClick() {
        PlaybackInfo.clearQueue();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void showPlayMode() {
        // The mode indexes both the play_modes string array and MODE_ICONS, so it must lie in 0..2
        // and the string array must list the modes in the same order; for mode 1 the text is the
        // array's second entry and the icon is ic_repeat_one.
        int mode = PlaybackInfo.getPlayMode();
        tvPlayMode.setText(getResources().getStringArray(R.array.play_modes)[mode]);
        ivPlayMode.setImageResource(MODE_ICONS[mode]);
    }
}
