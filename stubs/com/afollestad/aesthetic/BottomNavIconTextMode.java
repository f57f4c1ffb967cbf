/* Stand-in for the Aesthetic theming library (see Aesthetic): the modes this project names. */
package com.afollestad.aesthetic;

public enum BottomNavIconTextMode {
    BLACK_WHITE_AUTO,
    SELECTED_PRIMARY
}
