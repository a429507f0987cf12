/*
 * Returns, on each call, app.theme.ColorUtils.unspecified boxed as a Color, through one shared
 * stateless instance.
 */
package app.ui.table;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Color;

public final class DefaultSizeProvider implements Function0 {

    public static final DefaultSizeProvider INSTANCE = new DefaultSizeProvider();

    @Override
    public final Object invoke() {
        Color.Companion.getClass();
        return app.theme.ColorUtils.box(app.theme.ColorUtils.unspecified);
    }
}
