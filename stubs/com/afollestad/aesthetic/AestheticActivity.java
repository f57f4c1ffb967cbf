/*
 * Stand-in for the Aesthetic theming library (see Aesthetic): an AppCompatActivity that takes
 * the kept activity theme before it is created, and the kept primary colour on its action bar
 * and status bar each time it resumes. When the kept theme is no longer the one it was created
 * with, it recreates itself: at once when it is the resumed one, else when it is next resumed.
 */
package com.afollestad.aesthetic;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Objects;

public class AestheticActivity extends AppCompatActivity {
    private Integer createdTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Aesthetic.load(this);
        createdTheme = Aesthetic.appliedTheme;
        if (createdTheme != null) {
            setTheme(createdTheme);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Aesthetic.resumed = this;
        if (recreateIfThemeChanged()) {
            return;
        }
        if (Aesthetic.appliedPrimary == null && Aesthetic.appliedPrimaryRes == null) {
            return;
        }
        int primary = Aesthetic.appliedPrimary != null ? Aesthetic.appliedPrimary
                : ContextCompat.getColor(this, Aesthetic.appliedPrimaryRes);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(primary));
        }
        if (Aesthetic.appliedStatusBarAuto) {
            float[] hsv = new float[3];
            Color.colorToHSV(primary, hsv);
            hsv[2] *= 0.8f;
            getWindow().setStatusBarColor(Color.HSVToColor(hsv));
        }
    }

    @Override
    protected void onPause() {
        if (Aesthetic.resumed == this) {
            Aesthetic.resumed = null;
        }
        super.onPause();
    }

    /** Recreates this activity (posted, as Android does) when the kept theme has changed. */
    boolean recreateIfThemeChanged() {
        if (Objects.equals(createdTheme, Aesthetic.appliedTheme)) {
            return false;
        }
        recreate();
        return true;
    }
}
