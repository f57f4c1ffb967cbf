/*
 * Stand-in for MaterialIconLib, which no registry here serves: an ImageView, showing the
 * drawable its layout gives instead of a glyph of the icon font.
 */
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MaterialIconView extends AppCompatImageView {

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
