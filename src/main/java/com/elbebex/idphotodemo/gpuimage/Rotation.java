package com.elbebex.idphotodemo.gpuimage;

/**
 * A right-angle rotation of an image.
 */
public enum Rotation {
    NORMAL(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);

    private final int degrees;

    Rotation(int degrees) {
        this.degrees = degrees;
    }

    public int asInt() {
        return degrees;
    }

    /** The rotation for the degrees (taken modulo 360, to the nearest lower right angle). */
    public static Rotation fromInt(int degrees) {
        int value = ((degrees % 360) + 360) % 360;
        if (value >= 270) {
            return ROTATION_270;
        } else if (value >= 180) {
            return ROTATION_180;
        } else if (value >= 90) {
            return ROTATION_90;
        }
        return NORMAL;
    }
}
