package com.zalledex.pandamusicplayer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalledex.pandamusicplayer.entity.TrackKey;
import com.zalledex.pandamusicplayer.mvp.model.Song;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The play queue, its current song and play mode, and the device's playlists. Each change of the
 * current song is posted on the EventBus as a TrackKey; no song is current when the queue is
 * empty. It keeps state only: no audio service is part of the app yet.
 */
public final class PlaybackInfo {
    public static final int MODE_REPEAT_ALL = 0;
    public static final int MODE_REPEAT_ONE = 1;
    public static final int MODE_SHUFFLE = 2;

    private static final List<Song> queue = new ArrayList<>();
    private static int position = -1;
    private static int playMode = MODE_REPEAT_ALL;

    private PlaybackInfo() {
    }

    /** Makes these songs the queue and the one at this position current. */
    public static void playAll(List<Song> songs, int start) {
        queue.clear();
        queue.addAll(songs);
        position = start;
        postCurrentSong();
    }

    public static void clearQueue() {
        queue.clear();
        position = -1;
        postCurrentSong();
    }

    /** The queue, as it changes; it cannot be changed through this list. */
    public static List<Song> getQueue() {
        return Collections.unmodifiableList(queue);
    }

    public static int getPlayMode() {
        return playMode;
    }

    /** Moves to the next play mode: repeat all, repeat one, shuffle, and round again. */
    public static void nextPlayMode() {
        playMode = (playMode + 1) % 3;
    }

    public static Song getCurrentSong() {
        return position < 0 ? null : queue.get(position);
    }

    public static int getQueueSize() {
        return queue.size();
    }

    public static String getTitle() {
        Song song = getCurrentSong();
        return song == null ? null : song.title;
    }

    public static String getArtist() {
        Song song = getCurrentSong();
        return song == null ? null : song.artist;
    }

    /**
     * Adds a playlist of that name to the media library and returns its id: -1 when the name is
     * taken or the library refuses it.
     */
    public static long createPlaylist(Context context, String name) {
        Uri playlists = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
        try (Cursor taken = context.getContentResolver().query(playlists, new String[]{MediaStore.Audio.Playlists._ID},
                MediaStore.Audio.Playlists.NAME + " = ?", new String[]{name}, null)) {
            if (taken == null || taken.getCount() > 0) {
                return -1;
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME, name);
        Uri playlist = context.getContentResolver().insert(playlists, values);
        return playlist == null ? -1 : Long.parseLong(playlist.getLastPathSegment());
    }

    /** Adds the songs to the playlist, their play order following the array. */
    public static void addSongsToPlaylist(Context context, long[] songIds, long playlistId) {
        Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        for (int i = 0; i < songIds.length; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, songIds[i]);
            values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, i);
            context.getContentResolver().insert(members, values);
        }
    }

    private static void postCurrentSong() {
        Song song = getCurrentSong();
        EventBus.getDefault().post(song == null ? new TrackKey(-1, null, null)
                : new TrackKey(song.id, song.album, song.path));
    }
}
