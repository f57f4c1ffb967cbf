/*
 * Ties a TrackKey subscription on the shared EventBus to the view's lifetime. The subscription is
 * made and registered under this fragment in onCreateView and unregistered in onDestroyView. Each
 * event reads the current state from PlaybackInfo and ignores the event's own contents, so an
 * event only signals that something changed. Nothing is drawn until the first event arrives, so
 * the views keep the layout's contents until then.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;

import com.zalledex.pandamusicplayer.EventBus;
import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.PlaybackInfo;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.component.DaggerQuickControlsComponent;
import com.zalledex.pandamusicplayer.entity.TrackKey;
import com.zalledex.pandamusicplayer.mvp.model.Song;
import com.zalledex.pandamusicplayer.mvp.presenter.QuickControlsController;
import com.zalledex.pandamusicplayer.settings.ColorUtils;
import com.zalledex.pandamusicplayer.settings.ThemeUtils;
import com.zalledex.pandamusicplayer.slidepanel.ColorListener;
import com.zalledex.pandamusicplayer.ui.dialogs.PlayqueueDialog;

import java.io.IOException;
import java.io.InputStream;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The now-playing panel's views. On each change of the current song it shows the song's title,
 * artist and album art, and hands the art's dominant colour and the accent colour to the colour
 * listener (SlidingPanelController). Its queue icon opens the play queue.
 */
public class QuickControlsFragment extends Fragment {
    private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");
    /**
     * Static, so a single listener serves every instance and outlives them. It is set through
     * setColorListener and may be null, which showCurrentSong checks before each call.
     */
    private static ColorListener colorListener;

    QuickControlsController presenter;
    private TextView titleView;
    private TextView artistView;
    private ImageView albumArt;

    public static void setColorListener(ColorListener listener) {
        colorListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerQuickControlsComponent.builder()
                .appComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_controls, container, false);
        titleView = view.findViewById(R.id.title);
        artistView = view.findViewById(R.id.artist);
        albumArt = view.findViewById(R.id.album_art);
        view.findViewById(R.id.ic_play_queue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PlayqueueDialog().show(requireFragmentManager(), "playqueue");
            }
        });
        // observeOn moves delivery to the main thread, which showCurrentSong needs because it
        // changes views; without it, events posted from another thread would reach the views off
        // the UI thread.
        Subscription subscription = EventBus.getDefault().ofType(TrackKey.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TrackKey>() {
                    @Override
                    public void call(TrackKey trackKey) {
                        showCurrentSong();
                    }
                });
        // Registered under this fragment so that onDestroyView can drop it by the same key once
        // the views it writes to are gone.
        EventBus.getDefault().register(this, subscription);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void showCurrentSong() {
        titleView.setText(PlaybackInfo.getTitle());
        artistView.setText(PlaybackInfo.getArtist());
        Song song = PlaybackInfo.getCurrentSong();
        // With no current song the lookup is skipped and, as for an album without art, the theme's
        // default drawable is used. The cast needs that drawable to be a BitmapDrawable, because
        // its bitmap feeds Palette below.
        BitmapDrawable art = song == null ? null : loadAlbumArt(song.albumId);
        if (art == null) {
            art = (BitmapDrawable) ThemeUtils.getDefaultAlbumDrawable(requireContext());
        }
        albumArt.setImageDrawable(art);
        // Palette.generate runs synchronously here on the main thread; when getDominantSwatch
        // returns null, the theme's default album colour is used instead.
        Palette.Swatch swatch = ColorUtils.getDominantSwatch(Palette.from(art.getBitmap()).generate());
        int albumColor = swatch != null ? swatch.getRgb() : ThemeUtils.getAlbumDefaultPaletteColor(requireContext());
        if (colorListener != null) {
            colorListener.onColorsChanged(albumColor, ThemeUtils.getDefaultAccentColor(requireContext()));
        }
    }

    /** The album's art from the media library, or null when it has none. */
    private BitmapDrawable loadAlbumArt(long albumId) {
        // A missing art entry makes openInputStream throw FileNotFoundException, an IOException,
        // which the catch turns into null; decodeStream also returns null for data it cannot read.
        try (InputStream in = requireContext().getContentResolver()
                .openInputStream(ContentUris.withAppendedId(ALBUM_ART, albumId))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
