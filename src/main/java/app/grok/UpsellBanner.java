/*
 * Draws a single icon label, made of the default conversation row and a string resource in the
 * theme's primary text colour, only when enabled and visible are both true. Colours come from the
 * colorsEntry local when present. Otherwise the colors factory builds them for a theme mode taken
 * from ThemeModeLocal or, if that is null, chosen from inspection mode and the system dark
 * setting.
 */
package app.grok;

import androidx.compose.ui.platform.InspectionModeKt;

import androidx.compose.runtime.Composer;


import conversation.ConversationRowData;
import conversation.ConversationRowDefaults;
import kotlin.jvm.functions.Function2;
import app.ui.components.IconLabels;
import app.ui.util.ComposeHelpers;
import app.theme.HorizonThemeColors;
import app.theme.ThemeColorsFactory;
import app.theme.ThemeColorsHolder;
import app.ui.theme.LocalKey;
import app.ui.theme.ThemeModeLocal;

public final class UpsellBanner implements Function2 {

    public final boolean enabled;
    public final boolean visible;

    public UpsellBanner(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        androidx.compose.runtime.Composer composerImpl;
        // When the low two bits of changedArg equal 2 and the composer reports skipping, the group
        // is skipped and nothing is drawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else if (this.enabled && this.visible) {
            ConversationRowData conversationRowData = ConversationRowDefaults.defaultRow;
            String stringResource = ComposeHelpers.getStringResource(composer, 2131821634);
            androidx.compose.runtime.ProvidableCompositionLocal colorsEntry = ThemeColorsHolder.colorsEntry;
            androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
            HorizonThemeColors horizonThemeColors = (HorizonThemeColors) currentComposer.consume(colorsEntry);
            if (horizonThemeColors == null) {
                ThemeColorsFactory themeColorsFactory = (ThemeColorsFactory) currentComposer.consume(ThemeColorsHolder.colorsProvider);
                LocalKey localKey = (LocalKey) currentComposer.consume(ThemeModeLocal.local);
                if (localKey == null) {
                    // The inspection-mode read sits in its own replaceable group, opened and
                    // closed around that single consume call.
                    currentComposer.startReplaceGroup(1295570122);
                    boolean forceStandard = (Boolean) currentComposer.consume(InspectionModeKt.getLocalInspectionMode());
                    currentComposer.endReplaceGroup();
                    // Inspection mode wins: STANDARD is used there even under a dark system theme,
                    // and outside it dark theme picks LIGHTS_OUT.
                    if (forceStandard) {
                        localKey = LocalKey.STANDARD;
                    } else if (androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(currentComposer, 0)) {
                        localKey = LocalKey.LIGHTS_OUT;
                    } else {
                        localKey = LocalKey.STANDARD;
                    }
                }
                // Reached only when colorsEntry supplied no colours, so the factory runs just for
                // this fallback.
                horizonThemeColors = themeColorsFactory.create(localKey, currentComposer);
            }
            IconLabels.IconLabel(conversationRowData, stringResource, null, horizonThemeColors.primaryText, false, composer, 0, 20);
        }
        return kotlin.Unit.INSTANCE;
    }
}
