/*
 * Renders one of two theme-dependent composables chosen by $id. Both skip the group when the low
 * two flag bits equal 2 and the composer is skipping. Id 0 shows one of two string resources. Any
 * other id draws an icon label with compact or expanded row data, passing the theme's
 * secondaryText color. That theme comes from the colors local when it is set, and otherwise from
 * the provided colors factory and a resolved theme mode.
 */
package R0;

import app.ui.theme.ThemeModeLocal;
import app.ui.theme.LocalKey;

import androidx.compose.ui.platform.InspectionModeKt;

import kotlin.Unit;

import app.compose.screens.TextComponent;

import app.ui.components.IconLabels;

import app.theme.HorizonThemeColors;
import app.theme.ThemeColorsHolder;
import app.theme.ThemeColorsFactory;


import app.ui.util.ComposeHelpers;

import conversation.ConversationRowData;
import rows.RowDataFactory;

import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function2;

public final class ThemeLambda implements Function2 {
    public final int $id;
    /**
     * True selects the first string in id 0 and COMPACT row data elsewhere; false selects the
     * second string and EXPANDED.
     */
    public final boolean isDark;

    public ThemeLambda(int n, boolean bl) {
        this.$id = n;
        this.isDark = bl;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only 0 is tested; every other id, including negatives, takes the icon-label path.
        switch (this.$id) {
            case 0: {
                Composer composer = (Composer)object;
                if ((((Number)object2).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping()) {
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                } else {
                    String string = this.isDark ? ComposeHelpers.getStringResource(composer, 2131821005) : ComposeHelpers.getStringResource(composer, 2131821006);
                    TextComponent.text(string, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        Composer composer = (Composer)object;
        if ((((Number)object2).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping()) {
            ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
        } else {
            ConversationRowData conversationRowData = this.isDark ? RowDataFactory.COMPACT : RowDataFactory.EXPANDED;
            HorizonThemeColors theme = (HorizonThemeColors)((androidx.compose.runtime.Composer)composer).consume(ThemeColorsHolder.colorsEntry);
            if (theme == null) {
                // No colors provided: build them from the provided or detected theme mode.
                ThemeColorsFactory provided = (ThemeColorsFactory)((androidx.compose.runtime.Composer)composer).consume(ThemeColorsHolder.colorsProvider);
                LocalKey standard = (LocalKey)((androidx.compose.runtime.Composer)composer).consume(ThemeModeLocal.key);
                // With no theme mode provided, inspection mode forces STANDARD. Otherwise a dark
                // system theme gives LIGHTS_OUT and a light one gives STANDARD.
                if (standard == null) {
                    ((androidx.compose.runtime.Composer)composer).startReplaceGroup(1295570122);
                    boolean bl = (Boolean)((androidx.compose.runtime.Composer)composer).consume(InspectionModeKt.getLocalInspectionMode());
                    ((androidx.compose.runtime.Composer)composer).endReplaceGroup();
                    standard = bl ? LocalKey.STANDARD : (androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme((androidx.compose.runtime.Composer)composer, 0) ? LocalKey.LIGHTS_OUT : LocalKey.STANDARD);
                }
                // The built colors are not stored, so every render that finds no colors local
                // builds them again.
                theme = provided.create(standard, (androidx.compose.runtime.Composer)composer);
            }
            IconLabels.IconLabel(conversationRowData, null, null, theme.secondaryText, false, composer, 48, 20);
        }
        return kotlin.Unit.INSTANCE;
    }
}
