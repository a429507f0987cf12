/*
 * Builds a lookup table indexed by VisibilityState ordinal, in which slot 3 holds 1 and every
 * other slot holds 0.
 */
package app.imagefeed.network;

import app.imageedit.VisibilityState;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$imageedit$VisibilityState;

    static {
        int[] switchMap = new int[VisibilityState.values().length];
        try {
            // Hidden sits at ordinal 3
            VisibilityState hidden = VisibilityState.Hidden;
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$imageedit$VisibilityState = switchMap;
    }
}
