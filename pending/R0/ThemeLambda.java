package R0;

import app.ui.theme.ThemeModeLocal;
import app.ui.theme.LocalKey;

import display.ForceDarkLocal;

import common.UnitValue;

import app.compose.screens.TextComponent;

import labels.LabelComposables;

import app.theme.HorizonThemeColors;
import app.theme.ThemeColorsHolder;
import app.theme.ThemeColorsFactory;

import runtime.ComposerCore;

import app.activity.StringResolver;

import rows.ConversationRowData;
import rows.RowDataFactory;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G2_2;

import kotlin.jvm.functions.Function2;

/**
 * With $id 0, shows one of two strings chosen by isDark. Any other id draws an icon label, compact
 * when isDark and expanded otherwise.
 */
public final class ThemeLambda implements Function2 {
    public final int $id;
    public final boolean isDark;

    public ThemeLambda(int n, boolean bl) {
        this.$id = n;
        this.isDark = bl;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$id) {
            case 0: {
                Composer composer = (Composer)object;
                if ((((Number)object2).intValue() & 3) == 2 && ((ComposerCore)composer).getSkipping()) {
                    ((ComposerCore)composer).skipToGroupEnd();
                } else {
                    String string = this.isDark ? StringResolver.resolve((ComposerCore)composer, 1936553135, 2131821005, (ComposerCore)composer, false) : StringResolver.resolve((ComposerCore)composer, 1936555821, 2131821006, (ComposerCore)composer, false);
                    TextComponent.text(string, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return UnitValue.INSTANCE;
            }
        }
        Composer composer = (Composer)object;
        if ((((Number)object2).intValue() & 3) == 2 && ((ComposerCore)composer).getSkipping()) {
            ((ComposerCore)composer).skipToGroupEnd();
        } else {
            ConversationRowData conversationRowData = this.isDark ? RowDataFactory.COMPACT : RowDataFactory.EXPANDED;
            // Colors provided in the composition win; the factory path below runs only when none
            // are provided.
            HorizonThemeColors theme = (HorizonThemeColors)((ComposerCore)composer).readProvided(ThemeColorsHolder.colorsEntry);
            if (theme == null) {
                // No colors provided: build them from the provided or detected theme mode.
                ThemeColorsFactory provided = (ThemeColorsFactory)((ComposerCore)composer).readProvided(ThemeColorsHolder.colorsProvider);
                // Without a provided theme mode, a forced-dark flag selects STANDARD; otherwise
                // G2_2.B chooses between LIGHTS_OUT and STANDARD.
                LocalKey standard = (LocalKey)((ComposerCore)composer).readProvided(ThemeModeLocal.key);
                if (standard == null) {
                    ((ComposerCore)composer).startGroupKey(1295570122);
                    // ForceDarkLocal must supply a non-null Boolean, since unboxing null here
                    // throws.
                    boolean bl = (Boolean)((ComposerCore)composer).readProvided(ForceDarkLocal.key);
                    ((ComposerCore)composer).endGroup(false);
                    standard = bl ? LocalKey.STANDARD : (G2_2.B((ComposerCore)composer, 1295571704, (ComposerCore)composer, false) ? LocalKey.LIGHTS_OUT : LocalKey.STANDARD);
                }
                // A factory must be provided whenever colors are not, or this call throws
                // NullPointerException.
                theme = provided.create(standard, (ComposerCore)composer);
            }
            // The label uses the theme's secondaryText color, whichever path produced the theme.
            LabelComposables.IconLabel(conversationRowData, null, null, theme.secondaryText, false, composer, 48, 20);
        }
        return UnitValue.INSTANCE;
    }
}
