/*
 * Stand-in for the ERP host runtime's colour constants (com.jdedwards.base.Color), which can't be
 * had: an RGB colour with the named constants its callers use.
 */
package com.jdedwards.base;

public class Color {
    public static final Color blue = new Color(0, 0, 255);

    private final int red, green, blueValue;

    public Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blueValue = blue;
    }

    public int getRGB() { return (red << 16) | (green << 8) | blueValue; }
}
