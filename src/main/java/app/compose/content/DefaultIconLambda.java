/*
 * Composable body that draws an IconLabel for a fixed ConversationRowData, tinted with the primary
 * color of the current theme colors. The colors come from the colorsEntry composition local when
 * it holds a value. Otherwise a ThemeColorsFactory from colorsProvider creates them for the theme
 * mode in ThemeModeLocal, or for a mode derived from inspection mode and the system dark theme
 * when that local is null.
 */
package app.compose.content;

import androidx.compose.ui.platform.InspectionModeKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import conversation.ConversationRowData;
import app.theme.HorizonThemeColors;
import app.theme.ThemeColorsFactory;
import app.theme.ThemeColorsHolder;
import app.ui.theme.LocalKey;
import app.ui.theme.ThemeModeLocal;

import app.ui.components.IconLabels;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class DefaultIconLambda implements Function2 {
    public static final DefaultIconLambda INSTANCE = new DefaultIconLambda();

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer $composer = (Composer) param1;
        ComposerImpl composerImpl;
        // Skips only when the low two bits of the changed int equal 2 and the composer reports
        // skipping: a value of 2 with skipping true jumps to the group end, while 3 always draws.
        if ((((Number) param2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Built again on each run that does not skip, always with the same resource id and
            // false.
            ConversationRowData iconComponent = new ConversationRowData(2131231349, false);
            ProvidableCompositionLocal colorsEntry = ThemeColorsHolder.colorsEntry;
            ComposerImpl composerImpl1 = (ComposerImpl) $composer;
            HorizonThemeColors colors = (HorizonThemeColors) composerImpl1.consume(colorsEntry);
            if (colors == null) {
                ThemeColorsFactory supplier = (ThemeColorsFactory) composerImpl1.consume(ThemeColorsHolder.colorsProvider);
                LocalKey themeMode = (LocalKey) composerImpl1.consume(ThemeModeLocal.local);
                if (themeMode == null) {
                    composerImpl1.startReplaceGroup(1295570122);
                    boolean forceStandard = (Boolean) composerImpl1.consume(InspectionModeKt.getLocalInspectionMode());
                    composerImpl1.endReplaceGroup();
                    // Inspection mode forces STANDARD whatever the system setting is; outside it,
                    // a dark system theme selects LIGHTS_OUT and a light one STANDARD.
                    if (forceStandard) {
                        themeMode = LocalKey.STANDARD;
                    } else if (androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(composerImpl1, 0)) {
                        themeMode = LocalKey.LIGHTS_OUT;
                    } else {
                        themeMode = LocalKey.STANDARD;
                    }
                }
                // The factory is consulted only when colorsEntry gave null, so colors from the
                // local always take priority.
                colors = supplier.create(themeMode, composerImpl1);
            }
            IconLabels.IconLabel(iconComponent, null, null, colors.primary, false, $composer, 48, 20);
        }
        return kotlin.Unit.INSTANCE;
    }
}
