/*
 * Maps a boxed Color through app.theme.ColorUtils.withAlpha with 0.25f, unboxing it first and
 * boxing the result again.
 */
package app.ui.table;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function1;

public final class AlphaScaler implements Function1 {

    public static final AlphaScaler INSTANCE = new AlphaScaler();

    @Override
    public final Object invoke(Object obj) {
        Color colorUtils = (Color) obj;
        return app.theme.ColorUtils.box(app.theme.ColorUtils.withAlpha(app.theme.ColorUtils.unbox(colorUtils), 0.25f));
    }
}
