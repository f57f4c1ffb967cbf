/*
 * Lists one album's songs and lets the user play them all or put them all into a new playlist.
 * newInstance stores the album id and name as arguments. onCreate reads the id and fills the songs
 * list from the MediaStore before any view exists. onCreateView shows that same list, titles the
 * collapsing toolbar with the album name and wires the toolbar menu. The play action and the menu
 * both read that list, which is filled once per fragment instance.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.PlaybackInfo;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.component.AlbumDetailFragmentComponent;
import com.zalledex.pandamusicplayer.mvp.model.Song;
import com.zalledex.pandamusicplayer.mvp.presenter.Presenter;
import com.zalledex.pandamusicplayer.ui.adapter.SongAdapter;
import com.zalledex.pandamusicplayer.ui.dialogs.CreatePlaylistDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * One album's songs: the play button makes them the queue, and the menu adds them to a new
 * playlist.
 */
public class AlbumDetailFragment extends Fragment {
    private static final String ALBUM_ID = "album_id";
    private static final String ALBUM = "album";

    Presenter presenter;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;
    FloatingActionButton fabPlay;
    ImageView albumArt;
    RecyclerView recyclerView;
    private final List<Song> songs = new ArrayList<>();

    /**
     * Use this factory rather than the bare constructor, because onCreate and onCreateView call
     * requireArguments, which throws when no arguments were set.
     */
    public static AlbumDetailFragment newInstance(long albumId, String album) {
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ALBUM_ID, albumId);
        args.putString(ALBUM, album);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlbumDetailFragmentComponent.builder()
                .setApplicationComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
        // Loading completes inside onCreate, so the list is already filled when onCreateView hands
        // it to the adapter.
        loadSongs(requireArguments().getLong(ALBUM_ID));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album_detail, container, false);
        ButterKnife.bind(this, view);
        collapsingToolbarLayout.setTitle(requireArguments().getString(ALBUM));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new SongAdapter(songs));
        toolbar.inflateMenu(R.menu.album_detail);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every menu item leads here, whichever was tapped. The ids keep the list's title
                // order, so an album of three songs gives an array of three ids and an empty album
                // gives an empty array.
                long[] ids = new long[songs.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = songs.get(i).id;
                }
                CreatePlaylistDialog.newInstanceForSongs(ids).show(requireFragmentManager(), "create_playlist");
                return true;
            }
        });
        return view;
    }

    void onFabPlayClick() {
        // With no songs the button does nothing; otherwise the whole list goes to playAll with
        // start index 0, its first song by title.
        if (!songs.isEmpty()) {
            PlaybackInfo.playAll(songs, 0);
        }
    }

    private void loadSongs(long albumId) {
        // Selects only this album's rows flagged as music, ordered by title, and binds the album
        // id as an argument rather than putting it in the SQL text. try-with-resources closes the
        // cursor, and skips the close when the query returns null.
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.ALBUM_ID + " = ? AND " + MediaStore.Audio.Media.IS_MUSIC + " != 0",
                new String[]{String.valueOf(albumId)}, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 id, 1 title, 2 artist, 3 album
                // name, 4 file path from DATA. The album id comes from the method argument, not
                // the cursor.
                songs.add(new Song(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), albumId, cursor.getString(4)));
            }
        }
    }
}
