/*
 * Binds a list of songs into RecyclerView rows built from the platform two-line list item, with
 * the title in the first line and the artist in the second. The adapter keeps the list object it
 * is given, not a copy. A caller that changes that list must call a notify method before the rows
 * follow.
 */
package com.zalledex.pandamusicplayer.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalledex.pandamusicplayer.mvp.model.Song;

import java.util.List;

/**
 * Lists songs by title and artist.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.Holder> {
    /**
     * Read on every bind and by getItemCount, so the row count always matches the list's current
     * size.
     */
    private final List<Song> songs;

    public SongAdapter(List<Song> songs) {
        this.songs = songs;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(songs.get(position).title);
        holder.artist.setText(songs.get(position).artist);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Looks up both TextViews once when the row is created, so binding does no view searches.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView artist;

        Holder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            artist = view.findViewById(android.R.id.text2);
        }
    }
}
