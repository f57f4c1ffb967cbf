/*
 * Holds one song's values as public final fields set once in the constructor, so a Song cannot
 * change after it is made; the constructor checks none of them.
 */
package com.zalledex.pandamusicplayer.mvp.model;

/**
 * A song of the device's media library.
 */
public class Song {

    public final long id;
    public final String title;
    public final String artist;
    public final String album;
    public final long albumId;
    public final String path;

    public Song(long id, String title, String artist, String album, long albumId, String path) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.albumId = albumId;
        this.path = path;
    }
}
