/*
 * Supplies four composable bodies behind one Function2, chosen by kind through the TITLE,
 * SUBTITLE, ICON_LABEL and ICON_BUTTON singletons. Each body first checks the changed bits and the
 * composer's skipping flag, and skips to the group end when no redraw is needed. Kinds 0 and 1
 * draw a string resource as emphasised label text in the theme text colour. Kind 2 draws an
 * icon-and-text button, and every other kind draws a progress indicator of size 24; both use the
 * accent colour. That colour comes from a composition local when one is provided; otherwise a
 * factory builds the colours for a theme mode that is itself resolved from locals.
 */
package app.grok;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import base.Unit;
import buttons.IconTextButton;
import com.google.android.gms.internal.measurement.G2_2;
import app.dispatch4.ComposerImpl;
import app.dispatch4.CompositionKey;
import fonts.FontFamilyHolder;
import iconset.IconData;
import iconset.IconSet;
import kotlin.jvm.functions.Function2;
import locals.ForceDarkLocal;
import progress.ProgressIndicator;
import resources.StringResources;
import textstyle.TextStyle2;
import app.compose.screens.TextComponent;
import theme.AppTheme;
import themecolors.ThemeColors;
import app.theme.ThemeColorsFactory;
import app.theme.ThemeColorsHolder;
import thememode.ThemeMode;
import app.ui.theme.ThemeModeLocal;

public final class ScreenComposables implements Function2 {
    public static final ScreenComposables TITLE = new ScreenComposables(0);
    public static final ScreenComposables SUBTITLE = new ScreenComposables(1);
    public static final ScreenComposables ICON_LABEL = new ScreenComposables(2);
    public static final ScreenComposables ICON_BUTTON = new ScreenComposables(3);
    /**
     * With 0 and 1, invoke renders text; with 2, an icon button; with 3 or any other value, a
     * progress indicator.
     */
    public final int kind;

    public ScreenComposables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        // kind selects which composable body is rendered
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) arg;
                    ComposerImpl composerImpl;
                    // The body is skipped only when the low two bits of changed equal 2 (for
                    // example 6 & 3 = 2) and the composer reports skipping. Because of
                    // short-circuiting, the ComposerImpl cast happens only after the bit test
                    // passes. Any other pattern, such as 3, makes the body run.
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // The text comes from a string resource read through the composer, and the
                        // colour and style are read from AppTheme on every run that isn't skipped.
                        String text = StringResources.stringResource(composer, 2131820945);
                        long color = AppTheme.colors(composer).textColor;
                        TextStyle2 style = AppTheme.typography(composer).labelStyle;
                        TextComponent.text(text, null, color, null, 0L, null, FontFamilyHolder.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                                composer, 1572864, 0, 131002);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) arg;
                    ComposerImpl composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Uses the same layout as kind 0 with a different string resource, so any
                        // styling change to one text must be repeated here.
                        String text = StringResources.stringResource(composer, 2131820944);
                        long color = AppTheme.colors(composer).textColor;
                        TextStyle2 style = AppTheme.typography(composer).labelStyle;
                        TextComponent.text(text, null, color, null, 0L, null, FontFamilyHolder.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                                composer, 1572864, 0, 131002);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) arg;
                    ComposerImpl composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        IconData icon = IconSet.PRIMARY_ICON;
                        String text = StringResources.stringResource(composer, 2131820946);
                        CompositionKey colorsKey = ThemeColorsHolder.LOCAL_COLORS;
                        ComposerImpl currentComposer = (ComposerImpl) composer;
                        // A non-null ThemeColors from LOCAL_COLORS is used as it is, and the
                        // factory and theme mode are then never read.
                        ThemeColors colors = (ThemeColors) currentComposer.consume(colorsKey);
                        if (colors == null) {
                            // no colors provided: build them for the current theme mode
                            ThemeColorsFactory factory = (ThemeColorsFactory) currentComposer.consume(ThemeColorsHolder.LOCAL_FACTORY);
                            ThemeMode mode = (ThemeMode) currentComposer.consume(ThemeModeLocal.LOCAL);
                            // When no ThemeMode is provided, forceStandard being true yields
                            // STANDARD. Otherwise a true result from G2_2.B gives LIGHTS_OUT and a
                            // false result gives STANDARD.
                            if (mode == null) {
                                // The replace group is opened and closed right around the
                                // ForceDarkLocal read, so start and end must stay paired.
                                currentComposer.startReplaceGroup(1295570122);
                                boolean forceStandard = (Boolean) currentComposer.consume(ForceDarkLocal.LOCAL);
                                currentComposer.endGroup(false);
                                if (forceStandard) {
                                    mode = ThemeMode.STANDARD;
                                } else if (G2_2.B(currentComposer, 1295571704, currentComposer, false)) {
                                    mode = ThemeMode.LIGHTS_OUT;
                                } else {
                                    mode = ThemeMode.STANDARD;
                                }
                            }
                            // The factory from LOCAL_FACTORY is read and called only on this path;
                            // if it is null there, this call throws.
                            colors = factory.create(mode, currentComposer);
                        }
                        // The icon is always IconSet.PRIMARY_ICON, and the tint is the accent
                        // resolved above.
                        IconTextButton.render(icon, text, null, colors.accent, false, composer, 0, 20);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) arg;
                    ComposerImpl composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Resolves the colours with the same steps as kind 2, so the two copies
                        // must be kept in step.
                        CompositionKey colorsKey = ThemeColorsHolder.LOCAL_COLORS;
                        ComposerImpl currentComposer = (ComposerImpl) composer;
                        ThemeColors colors = (ThemeColors) currentComposer.consume(colorsKey);
                        if (colors == null) {
                            // no colors provided: build them for the current theme mode
                            ThemeColorsFactory factory = (ThemeColorsFactory) currentComposer.consume(ThemeColorsHolder.LOCAL_FACTORY);
                            ThemeMode mode = (ThemeMode) currentComposer.consume(ThemeModeLocal.LOCAL);
                            if (mode == null) {
                                currentComposer.startReplaceGroup(1295570122);
                                boolean forceStandard = (Boolean) currentComposer.consume(ForceDarkLocal.LOCAL);
                                currentComposer.endGroup(false);
                                if (forceStandard) {
                                    mode = ThemeMode.STANDARD;
                                } else if (G2_2.B(currentComposer, 1295571704, currentComposer, false)) {
                                    mode = ThemeMode.LIGHTS_OUT;
                                } else {
                                    mode = ThemeMode.STANDARD;
                                }
                            }
                            colors = factory.create(mode, currentComposer);
                        }
                        // The indicator is sized 24 on a fresh Modifier and tinted with the
                        // resolved accent colour.
                        ProgressIndicator.show(2, 390, 0, colors.accent, composer,
                                androidx.compose.foundation.layout.d_2.l(Modifier.Companion, 24));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
