/*
 * Stand-in for the Aesthetic theming library (see Aesthetic): an AppCompatActivity that takes
 * the kept activity theme before it is created, and the kept primary colour on its action bar
 * and status bar each time it resumes.
 */
package com.afollestad.aesthetic;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class AestheticActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Aesthetic.appliedTheme != null) {
            setTheme(Aesthetic.appliedTheme);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
}
