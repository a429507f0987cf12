package app.ui.table;

import functions.Callback2;

import graphics.ColorUtils;

public final class DefaultSizeProvider implements Callback2 {

    public static final DefaultSizeProvider INSTANCE = new DefaultSizeProvider();

    /**
     * Every call returns a new ColorUtils holding ColorUtils.unspecified.
     */
    @Override
    public final Object invoke() {
        ColorUtils.Companion.getClass();
        return new ColorUtils(ColorUtils.unspecified);
    }
}
