/* Stand-in for the QuadFlask colour picker, which no registry here serves (see ColorPickerView). */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
