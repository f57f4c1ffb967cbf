package com.zalledex.pandamusicplayer.ui.activity;

import com.afollestad.aesthetic.AestheticActivity;

/**
 * The themed activity that the app's list screens extend.
 */
public class BaseActivity extends AestheticActivity {
}
