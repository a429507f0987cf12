package app.ui.table;

import graphics.ColorUtils;

import kotlin.jvm.functions.Function1;

public final class AlphaScaler implements Function1 {

    public static final AlphaScaler INSTANCE = new AlphaScaler();

    @Override
    public final Object invoke(Object obj) {
        ColorUtils colorUtils = (ColorUtils) obj;
        return new ColorUtils(ColorUtils.copyWithAlpha(0.25f, colorUtils.value));
    }
}
