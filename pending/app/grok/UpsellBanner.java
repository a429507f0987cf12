package app.grok;

import R3.d1_2;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G2_2;

import conversation.ConversationRowData;
import conversation.ConversationRowDefaults;
import kotlin.jvm.functions.Function2;
import labels.IconLabels;
import resources.ComposeHelpers;
import app.theme.HorizonThemeColors;
import app.theme.ThemeColorsFactory;
import app.theme.ThemeColorsHolder;
import app.ui.theme.LocalKey;
import app.ui.theme.ThemeModeLocal;

/**
 * Draws one icon label, and only when both enabled and visible are true.
 */
public final class UpsellBanner implements Function2 {

    public final boolean enabled;
    public final boolean visible;

    public UpsellBanner(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        e3.s_2 composerImpl;
        // When the low two bits of changedArg equal 2 and z() returns true, Q() runs and nothing
        // is drawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (e3.s_2) composer).z()) {
            composerImpl.Q();
        } else if (this.enabled && this.visible) {
            ConversationRowData conversationRowData = ConversationRowDefaults.defaultRow;
            String stringResource = ComposeHelpers.getStringResource(composer, 2131821634);
            app.dispatch4.D_2 colorsEntry = ThemeColorsHolder.colorsEntry;
            e3.s_2 currentComposer = (e3.s_2) composer;
            HorizonThemeColors horizonThemeColors = (HorizonThemeColors) currentComposer.j(colorsEntry);
            // With no colors from colorsEntry, they are built through colorsProvider for a chosen
            // LocalKey.
            if (horizonThemeColors == null) {
                ThemeColorsFactory themeColorsFactory = (ThemeColorsFactory) currentComposer.j(ThemeColorsHolder.colorsProvider);
                LocalKey localKey = (LocalKey) currentComposer.j(ThemeModeLocal.INSTANCE);
                // With no LocalKey provided, the d1_2.a flag forces STANDARD. Otherwise G2_2.B
                // chooses between LIGHTS_OUT and STANDARD.
                if (localKey == null) {
                    currentComposer.W(1295570122);
                    boolean forceStandard = (Boolean) currentComposer.j(d1_2.a);
                    currentComposer.p(false);
                    if (forceStandard) {
                        localKey = LocalKey.STANDARD;
                    } else if (G2_2.B(currentComposer, 1295571704, currentComposer, false)) {
                        localKey = LocalKey.LIGHTS_OUT;
                    } else {
                        localKey = LocalKey.STANDARD;
                    }
                }
                horizonThemeColors = themeColorsFactory.create(localKey, currentComposer);
            }
            // Only the primaryText color of the resolved theme is used.
            IconLabels.IconLabel(conversationRowData, stringResource, null, horizonThemeColors.primaryText, false, composer, 0, 20);
        }
        return Ue.J_2.a;
    }
}
