/*
 * A table built once at class load, sized to the number of ImageTabMode constants.
 */
package app.otp.ui;

import app.imageedit.ImageTabMode;

public abstract class SwitchMapHolder {
    // Maps enum ordinals to switch branch indices
    public static final int[] $SwitchMap$app$imageedit$ImageTabMode;

    static {
        // Only slot 0 is set to 1; every other slot keeps 0.
        int[] modes = new int[ImageTabMode.values().length];
        try {
            ImageTabMode upsell = ImageTabMode.Upsell;
            modes[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$imageedit$ImageTabMode = modes;
    }
}
