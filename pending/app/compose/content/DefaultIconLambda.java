package app.compose.content;

import R3.d1_2;

import Ue.J_2;

import androidx.compose.runtime.Composer;

import app.conversation.ConversationRowData;
import app.theme.HorizonThemeColors;
import app.theme.ThemeColorsFactory;
import app.theme.ThemeColorsHolder;
import app.ui.compose.ComposeHelpers;
import app.ui.theme.LocalKey;
import app.ui.theme.ThemeModeLocal;

import com.google.android.gms.internal.measurement.G2_2;

import app.dispatch4.D_2;
import app.dispatch4.s_2;

import kotlin.jvm.functions.Function2;

/**
 * Composable that draws one fixed icon tinted with colors.primary.
 */
public final class DefaultIconLambda implements Function2 {
    public static final DefaultIconLambda INSTANCE = new DefaultIconLambda();

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer $composer = (Composer) param1;
        s_2 composerImpl;
        // If the low two bits of param2 equal 2 and z() is true, Q() runs and nothing is drawn.
        if ((((Number) param2).intValue() & 3) == 2 && (composerImpl = (s_2) $composer).z()) {
            composerImpl.Q();
        } else {
            ConversationRowData iconComponent = new ConversationRowData(2131231349, false);
            D_2 colorsEntry = ThemeColorsHolder.colorsEntry;
            s_2 composerImpl1 = (s_2) $composer;
            // colorsEntry is used first. Only when it yields null are colors resolved from
            // colorsProvider and a theme mode.
            HorizonThemeColors colors = (HorizonThemeColors) composerImpl1.j(colorsEntry);
            if (colors == null) {
                ThemeColorsFactory supplier = (ThemeColorsFactory) composerImpl1.j(ThemeColorsHolder.colorsProvider);
                LocalKey themeMode = (LocalKey) composerImpl1.j(ThemeModeLocal.local);
                // With no theme mode given, a true d1_2.a forces STANDARD. Otherwise G2_2.B
                // chooses LIGHTS_OUT or STANDARD.
                if (themeMode == null) {
                    // W is paired with p(false) right after the read of d1_2.a.
                    composerImpl1.W(1295570122);
                    boolean forceStandard = (Boolean) composerImpl1.j(d1_2.a);
                    composerImpl1.p(false);
                    if (forceStandard) {
                        themeMode = LocalKey.STANDARD;
                    } else if (G2_2.B(composerImpl1, 1295571704, composerImpl1, false)) {
                        themeMode = LocalKey.LIGHTS_OUT;
                    } else {
                        themeMode = LocalKey.STANDARD;
                    }
                }
                colors = supplier.resolve(themeMode, composerImpl1);
            }
            ComposeHelpers.IconLabel(iconComponent, null, null, colors.primary, false, $composer, 48, 20);
        }
        return J_2.a;
    }
}
