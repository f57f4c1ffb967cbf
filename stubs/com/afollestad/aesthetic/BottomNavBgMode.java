/* Stand-in for the Aesthetic theming library (see Aesthetic): the mode this project names. */
package com.afollestad.aesthetic;

public enum BottomNavBgMode {
    PRIMARY_DARK
}
