/*
 * Stand-in for com.gun0912.tedpicker.Config (TedPicker; no registry here serves that library).
 * Holds the selection bounds the screens set; the stand-in ImagePickerActivity always hands back
 * one image, which meets the bounds they use (1 to 1).
 */
package com.gun0912.tedpicker;

public class Config {
    private int selectionMin = 0;
    private int selectionLimit = Integer.MAX_VALUE;

    public void setSelectionMin(int selectionMin) {
        this.selectionMin = selectionMin;
    }

    public void setSelectionLimit(int selectionLimit) {
        this.selectionLimit = selectionLimit;
    }
}
