package app.home;

import androidx.compose.runtime.Composer;

import app.chat.ui2.ChatComponentsKt;
import app.compose.screens.TextComponent;
import app.core.UnitResult;
import app.dispatch4.ComposerImpl;
import app.dispatch4.CompositionKey;
import app.font.FontFamilyHolder;
import app.layout.ThemeCompanion;
import app.text.TextStyle2;
import app.ui.theme.HorizonTypography;
import app.ui.theme.ThemeDefaults;
import app.ui.theme.ThemeFactory;
import app.ui.theme.ThemeMode;
import app.ui.theme.ThemeModeLocal;
import app.ui.util.ComposeHelpers;
import com.google.android.gms.internal.measurement.M1_2;
import kotlin.jvm.functions.Function2;

/**
 * Shared composable bodies selected by id. Id 0 renders the title text; ids 1 and 2 only run the
 * skip check and draw nothing.
 */
public final class SignInLambda implements Function2 {
    public static final SignInLambda title = new SignInLambda(0);
    public static final SignInLambda placeholderOne = new SignInLambda(1);
    public static final SignInLambda placeholderTwo = new SignInLambda(2);
    public final int id;

    public SignInLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // When the low two mask bits equal 2 and skipping is allowed, the title is not
                // redrawn.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String string = ComposeHelpers.getStringResource(composer, 2131820909);
                    ThemeCompanion.Companion.getClass();
                    CompositionKey typographyKey = ThemeDefaults.defaultSpec;
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    HorizonTypography typography = (HorizonTypography) composerImpl2.consume(typographyKey);
                    if (typography == null) {
                        // No typography provided: build one for the current theme mode.
                        ThemeFactory themeFactory = (ThemeFactory) composerImpl2.consume(ThemeDefaults.defaultFloatSpec);
                        ThemeMode themeMode = (ThemeMode) composerImpl2.consume(ThemeModeLocal.key);
                        // If no theme mode is provided, the mode resolved from the composer is
                        // used to build the typography.
                        typography = themeFactory.create(themeMode == null ? ChatComponentsKt.resolveThemeMode(composerImpl2) : themeMode, composerImpl2);
                    }
                    TextStyle2 textStyle2 = typography.body;
                    long fontSize = M1_2.w(16);
                    long lineHeight = M1_2.w(24);
                    // The theme's body style is copied with a new size, line height, font family
                    // holder and letter spacing. Every other field keeps its theme value.
                    TextComponent.render(string, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            TextStyle2.copy(textStyle2, 0L, fontSize, new FontFamilyHolder(500), null, M1_2.v(0.1), null, 0, lineHeight, null, null, 0, 16646009),
                            composer, 0, 24960, 110590);
                }
                return UnitResult.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                // There is nothing to draw. The skip call only keeps the group handling consistent
                // with the other bodies.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return UnitResult.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
