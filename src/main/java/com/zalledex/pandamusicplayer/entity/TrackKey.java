package com.zalledex.pandamusicplayer.entity;

/**
 * Identified by its id alone; the other constructor arguments are not kept.
 */
public class TrackKey {
    private long id;

    public TrackKey(long id, String album, String path) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof TrackKey && ((TrackKey) o).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of the id into the low 32, matching Long.hashCode.
        return (int) (id ^ (id >>> 32));
    }
}
