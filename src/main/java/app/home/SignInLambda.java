/*
 * Three composable bodies share one Function2 class, chosen by id: id 0 draws the sign-in title
 * text in a themed body style, while ids 1 and 2 draw nothing. Each body follows the same skip
 * rule before doing any work.
 */
package app.home;

import androidx.compose.runtime.Composer;

import app.compose.screens.TextComponent;
import kotlin.Unit;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import app.ui.theme.HorizonTypography;
import app.ui.theme.ThemeDefaults;
import app.ui.theme.ThemeFactory;
import app.ui.theme.LocalKey;
import app.ui.theme.ThemeModeLocal;
import app.ui.util.ComposeHelpers;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;

public final class SignInLambda implements Function2 {
    public static final SignInLambda title = new SignInLambda(0);
    public static final SignInLambda placeholderOne = new SignInLambda(1);
    public static final SignInLambda placeholderTwo = new SignInLambda(2);
    /**
     * Any id other than 0 and 1 runs the default branch, which matches id 1.
     */
    public final int id;

    public SignInLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) obj;
                Composer composerImpl;
                // Skips only when the low two bits of the changed mask equal 2 and the composer
                // can skip: a mask of 6 gives 6 & 3 = 2 and may skip, while 7 gives 3 and renders.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The text comes from a string resource, resolved through the composer.
                    String string = ComposeHelpers.getStringResource(composer, 2131820909);
                    ProvidableCompositionLocal typographyKey = ThemeDefaults.defaultSpec;
                    Composer composerImpl2 = composer;
                    // Typography is first taken from the composition local, so a screen-provided
                    // instance wins over the built one.
                    HorizonTypography typography = (HorizonTypography) composerImpl2.consume(typographyKey);
                    if (typography == null) {
                        // No typography provided: build one for the current theme mode.
                        ThemeFactory themeFactory = (ThemeFactory) composerImpl2.consume(ThemeDefaults.defaultFloatSpec);
                        LocalKey themeMode = (LocalKey) composerImpl2.consume(ThemeModeLocal.key);
                        // With no theme mode provided either, the default mode for this composer
                        // is used.
                        typography = themeFactory.create(themeMode == null ? ThemeDefaults.themeMode(composerImpl2) : themeMode, composerImpl2, 0);
                    }
                    // Starts from the typography's body style; copyStyle adjusts it with weight
                    // 500, 16sp and 24sp values and a 0.1sp value.
                    TextStyle textStyle2 = typography.body;
                    long fontSize = TextUnitKt.getSp(16);
                    long lineHeight = TextUnitKt.getSp(24);
                    TextComponent.render(string, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            HomeComposables.copyStyle(textStyle2, 0L, fontSize, new FontWeight(500), null, TextUnitKt.getSp(0.1), null, 0, lineHeight, null, null, 0, 16646009),
                            composer, 0, 24960, 110590);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                // Cases 1 and 2 emit nothing; they only honour the same skip rule.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
