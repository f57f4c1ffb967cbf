/*
 * Checks ColorUtils under Robolectric: the contrast choice, the dominant palette swatch of a
 * two-colour bitmap, and the opacity and darkening arithmetic.
 */
package com.zalledex.pandamusicplayer.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.palette.graphics.Palette;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest {

    @Test
    public void contrastColorIsWhiteOnDarkAndBlackOnLight() {
        // Red counts as dark and gets white; green counts as light and gets black.
        assertEquals(Color.WHITE, ColorUtils.getContrastColor(Color.RED));
        assertEquals(Color.BLACK, ColorUtils.getContrastColor(Color.GREEN));
    }

    @Test
    public void dominantSwatchIsTheMostPopulousColour() {
        // The bitmap has 100 pixels. Columns 0 to 2 turn yellow (30 pixels), leaving 70 blue, so a
        // population of 70 picks out blue.
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 10; y++) {
                bitmap.setPixel(x, y, Color.YELLOW);
            }
        }
        Palette.Swatch swatch = ColorUtils.getDominantSwatch(Palette.from(bitmap).generate());
        assertEquals(70, swatch.getPopulation());
        // The palette quantises colours, so blue comes back close to, not exactly, 0xFF0000FF.
        assertEquals(0, Color.red(swatch.getRgb()) + Color.green(swatch.getRgb()));
        assertTrue(Color.blue(swatch.getRgb()) > 240);
        // A null palette yields null rather than an exception.
        assertNull(ColorUtils.getDominantSwatch(null));
    }

    @Test
    public void makeOpaqueKeepsRgbAndDarkenLowersValueByATenth() {
        // Only the alpha byte changes, from 0x80 to 0xFF.
        assertEquals(0xFFFF0000, ColorUtils.makeOpaque(0x80FF0000));
        float[] hsv = new float[3];
        Color.colorToHSV(ColorUtils.darkenColor(Color.rgb(200, 100, 50)), hsv);
        // The value of rgb(200,100,50) is 200/255, about 0.784. A tenth less is about 0.706,
        // within 0.01.
        assertEquals(200 / 255f * 0.9f, hsv[2], 0.01f);
    }
}
