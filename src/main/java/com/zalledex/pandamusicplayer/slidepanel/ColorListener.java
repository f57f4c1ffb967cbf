/*
 * Callback that receives a new album color and accent color.
 */
package com.zalledex.pandamusicplayer.slidepanel;

public interface ColorListener {
    void onColorsChanged(int albumColor, int accentColor);
}
