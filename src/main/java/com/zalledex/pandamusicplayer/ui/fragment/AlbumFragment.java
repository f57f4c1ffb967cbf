/*
 * Lists every album in the MediaStore, sorted by name, in a ListView built in code with name and
 * artist on each row. Tapping a row replaces this fragment in its container with an
 * AlbumDetailFragment for that album and pushes the change onto the back stack, so back returns to
 * the list. A new cursor is queried each time the view is made and released when the view is
 * destroyed.
 */
package com.zalledex.pandamusicplayer.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.fragment.app.Fragment;

import com.zalledex.pandamusicplayer.ListenerApp;
import com.zalledex.pandamusicplayer.component.AlbumFragmentComponent;
import com.zalledex.pandamusicplayer.mvp.presenter.Controller;

/**
 * The device's albums, by name and artist; a tap opens the album's songs in its place.
 */
public class AlbumFragment extends Fragment {
    Controller presenter;
    private SimpleCursorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlbumFragmentComponent.builder()
                .setApplicationComponent(ListenerApp.getApplicationComponent(requireContext()))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Cursor albums = requireContext().getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST},
                null, null, MediaStore.Audio.Albums.ALBUM);
        // SimpleCursorAdapter needs an _id column, which the projection supplies. That value is
        // also what arrives as id in onItemClick, here the album id. Flags 0 means the adapter
        // registers no content observer, so the list does not follow library changes while shown.
        adapter = new SimpleCursorAdapter(requireContext(), android.R.layout.simple_list_item_2, albums,
                new String[]{MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST},
                new int[]{android.R.id.text1, android.R.id.text2}, 0);
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns the adapter's cursor moved to the tapped row, so the album name
                // is read from that row.
                Cursor album = (Cursor) adapter.getItem(position);
                // getId is this fragment's container id, so the detail fragment takes this
                // fragment's place.
                requireFragmentManager().beginTransaction()
                        .replace(getId(), AlbumDetailFragment.newInstance(id,
                                album.getString(album.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM))))
                        .addToBackStack(null)
                        .commit();
            }
        });
        return list;
    }

    @Override
    public void onDestroyView() {
        // changeCursor closes the old cursor, releasing the query made in onCreateView.
        adapter.changeCursor(null);
        super.onDestroyView();
    }
}
