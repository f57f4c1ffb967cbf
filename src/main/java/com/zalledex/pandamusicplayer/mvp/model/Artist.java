/*
 * Immutable artist record; the no-argument constructor builds a placeholder with an empty name and
 * an id and counts of -1.
 */
package com.zalledex.pandamusicplayer.mvp.model;

// 艺术家实体类
public class Artist {

    public final long id;
    public final String name;
    public final int songCount;
    public final int albumCount;

    public Artist() {
        id = -1;
        name = "";
        songCount = -1;
        albumCount = -1;
    }

    /**
     * Takes albumCount before songCount.
     */
    public Artist(long id, String name, int albumCount, int songCount) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
        this.albumCount = albumCount;
    }

}
