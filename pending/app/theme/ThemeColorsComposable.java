/*
 * Captures the arguments for one CollectionsHelper.applyTheme call and replays it when invoked
 * with a Composer and an Integer, returning Unit.INSTANCE. The second argument only has to be a
 * non-null Integer, since its value is never read. No field is reassigned after construction.
 */
package app.theme;

import app.compose.screens.HorizonShapes;
import app.dispatch4.ComposeUtil;
import app.ui.theme.HorizonTypography;
import app.ui.theme.ImageSaver;
import app.ui.theme.LocalKey;

import horizon.CollectionsHelper;

import core.Unit;

import androidx.compose.runtime.Composer;

import runtime.ComposableLambda;

import kotlin.jvm.functions.Function2;

public final class ThemeColorsComposable implements Function2 {
    public final HorizonThemeColors colors;
    public final LocalKey content;
    public final ImageSaver theme;
    public final HorizonTypography typography;
    public final HorizonShapes shapes;
    /**
     * Holds the ComposableLambda, passed to applyTheme just before the composer.
     */
    public final ComposableLambda modifier;
    public final int changed;

    public ThemeColorsComposable(LocalKey localKey, HorizonThemeColors horizonThemeColors, ImageSaver imageSaver, HorizonTypography horizonTypography, HorizonShapes horizonShapes, ComposableLambda composableLambda, int i) {
        this.content = localKey;
        this.colors = horizonThemeColors;
        this.theme = imageSaver;
        this.typography = horizonTypography;
        this.shapes = horizonShapes;
        this.modifier = composableLambda;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored flags before they go through ComposeUtil.updateChangedFlags
        // for the nested call.
        int iC = ComposeUtil.updateChangedFlags(this.changed | 1);
        ComposableLambda composableLambda = this.modifier;
        CollectionsHelper.applyTheme(this.content, this.colors, this.theme, this.typography, this.shapes, composableLambda, composer, iC);
        return Unit.INSTANCE;
    }
}
