package com.zalledex.pandamusicplayer;

import com.zalledex.pandamusicplayer.entity.TrackKey;
import com.zalledex.pandamusicplayer.mvp.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * The play queue and its current song. Each change of the current song is posted on the
 * EventBus as a TrackKey; no song is current when the queue is empty. It keeps state only: no
 * audio service is part of the app yet.
 */
public final class PlaybackInfo {
    private static final List<Song> queue = new ArrayList<>();
    private static int position = -1;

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

    private static void postCurrentSong() {
        Song song = getCurrentSong();
        EventBus.getDefault().post(song == null ? new TrackKey(-1, null, null)
                : new TrackKey(song.id, song.album, song.path));
    }
}
