/*
 * Provides preference tint colors through composition locals, plus helpers that turn one tint into
 * the content color. ProvideEnabledContent resolves theme colors, picks an alpha of 1 or 0.38 from
 * enabled, and provides contentColor and the three tint keys together. ProvideDisabledTint,
 * ProvideIconTint and ProvideEnabledTint each read one key and provide it again as contentColor
 * for their content. Because each key falls back to a PreferenceThemeMissing that throws, those
 * three need an enclosing provider such as ProvideEnabledContent. Each function also registers a
 * restart block that calls it again with its original arguments.
 */
package app.ui.compose2;

import app.chat.ui2.ChatComponentsKt;

import app.intercom.compose.ComposableContent;

import events.FollowUpEvent;

import graphics.ColorUtils;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import locals.LocalValues;

import material.ContentColors;

import palette.ThemeColors;
import app.theme.ThemeColorsFactory;
import app.theme.ThemeColorsHolder;

import app.dispatch4.ComposeUtil;
import app.dispatch4.ComposerEmptyValue;
import app.dispatch4.ComposerImpl;
import app.dispatch4.CompositionKey;
import runtime.ProvidedLocal;
import app.dispatch4.RecomposeScope;

import app.ui.theme.LocalKey;
import app.ui.theme.ThemeModeLocal;

import app.util.ComposeParcelUtils;

import androidx.compose.runtime.Composer;

public abstract class PreferenceColorsKt {
    /**
     * The keys use the structural policy. Reading one with no provider above makes its
     * PreferenceThemeMissing run, and that throws IllegalStateException.
     */
    public static final CompositionKey enabledTint = new CompositionKey(ComposerEmptyValue.structural, PreferenceThemeMissing.NoThemeB);
    public static final CompositionKey disabledTint = new CompositionKey(ComposerEmptyValue.structural, PreferenceThemeMissing.NoThemeC);
    public static final CompositionKey iconTint = new CompositionKey(ComposerEmptyValue.structural, PreferenceThemeMissing.NoThemeA);

    public static final void ProvideDisabledTint(ComposableLambda content, Composer composer, int $changed) {
        ProvidedLocal p;
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(572949865);
        int $dirty = $changed;
        // Bits 1 to 2 describe content. When the caller left them unset, changedInstance decides:
        // 4 means changed, 2 means the same.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(content) ? 4 : 2;
        }
        // Skips only when content is known unchanged and bit 0 is clear. For example, $dirty 2
        // masks to 2 and skips, while 4 masks to 0 and 3 stays 3, so both of those recompose.
        if (($dirty & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Consuming disabledTint throws unless ProvideEnabledContent, or some other provider
            // of that key, encloses this call.
            p = ContentColors.contentColor.provides($composer.consume(disabledTint));
            ComposeUtil.ProvideLocal(p, ComposableLambdas.composableLambda(869628073, new ComposableContent(content, 8), $composer), $composer, 56);
        }
        RecomposeScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart block keeps the original $changed, not $dirty; ThemedBlock kind 0 calls
            // this function again with it.
            scopeUpdateScope.block = new ThemedBlock(content, $changed, 0);
        }
    }

    public static final void ProvideIconTint(ComposableLambda content, Composer composer, int $changed) {
        ProvidedLocal p;
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(391898679);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(content) ? 4 : 2;
        }
        if (($dirty & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Reads iconTint and exposes it as contentColor. ThemedBlock kind 1 restarts this
            // function.
            p = ContentColors.contentColor.provides($composer.consume(iconTint));
            ComposeUtil.ProvideLocal(p, ComposableLambdas.composableLambda(-1297176201, new ComposableContent(content, 7), $composer), $composer, 56);
        }
        RecomposeScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ThemedBlock(content, $changed, 1);
        }
    }

    public static final void ProvideEnabledTint(ComposableLambda content, Composer composer, int $changed) {
        ProvidedLocal p;
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-706954569);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(content) ? 4 : 2;
        }
        if (($dirty & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Reads enabledTint and exposes it as contentColor. ThemedBlock kind 2 restarts this
            // function.
            p = ContentColors.contentColor.provides($composer.consume(enabledTint));
            ComposeUtil.ProvideLocal(p, ComposableLambdas.composableLambda(1815289719, new ComposableContent(content, 6), $composer), $composer, 56);
        }
        RecomposeScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ThemedBlock(content, $changed, 2);
        }
    }

    public static final void ProvideEnabledContent(boolean enabled, ComposableLambda content, Composer composer, int $changed) {
        long PrimaryContentColor;
        CompositionKey p;
        CompositionKey p$iv;
        CompositionKey p$iv2;
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1904531728);
        int i = $changed;
        // enabled uses bits 1 to 3 and content uses bits 4 to 6. Each unset slot is filled from
        // the composer's comparison, with 4 or 32 meaning changed and 2 or 16 meaning the same.
        if ((i & 6) == 0) {
            i |= $composer.changed(enabled) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i |= $composer.changedInstance(content) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the low bit of each slot. For example, enabled same (2) plus
        // content same (16) gives 18 and skips, while enabled changed (4 | 16 = 20) gives 16 and
        // recomposes.
        if ((i & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Disabled content is drawn at reduced alpha
            float enabledAlpha = enabled ? 1.0f : 0.38f;
            // The two branches open replace groups with different keys, so toggling enabled swaps
            // the group. The single end(false) after the if closes whichever group was opened.
            if (enabled) {
                $composer.startReplaceGroup(598934075);
                // Theme colors come from colorsEntry when it is present. Otherwise the
                // colorsProvider factory builds them for the mode in ThemeModeLocal, or for
                // resolveThemeMode when that local is null.
                ThemeColors themeColors = (ThemeColors) $composer.consume(ThemeColorsHolder.colorsEntry);
                if (themeColors == null) {
                    ThemeColorsFactory factory = (ThemeColorsFactory) $composer.consume(ThemeColorsHolder.colorsProvider);
                    LocalKey themeModeLocal = (LocalKey) $composer.consume(ThemeModeLocal.local);
                    if (themeModeLocal == null) {
                        themeModeLocal = ChatComponentsKt.resolveThemeMode($composer);
                    }
                    themeColors = factory.create(themeModeLocal, $composer);
                }
                // Enabled content takes primaryText as its enabled tint; disabled content takes
                // secondaryText in the other branch.
                PrimaryContentColor = themeColors.primaryText;
            } else {
                $composer.startReplaceGroup(598935261);
                ThemeColors themeColors$iv = (ThemeColors) $composer.consume(ThemeColorsHolder.colorsEntry);
                if (themeColors$iv == null) {
                    ThemeColorsFactory factory$iv = (ThemeColorsFactory) $composer.consume(ThemeColorsHolder.colorsProvider);
                    LocalKey themeModeLocal$iv = (LocalKey) $composer.consume(ThemeModeLocal.local);
                    if (themeModeLocal$iv == null) {
                        themeModeLocal$iv = ChatComponentsKt.resolveThemeMode($composer);
                    }
                    themeColors$iv = factory$iv.create(themeModeLocal$iv, $composer);
                }
                PrimaryContentColor = themeColors$iv.secondaryText;
            }
            $composer.end(false);
            // The array order is contentColor, enabledTint, disabledTint, iconTint. All four
            // colors go through withAlpha with enabledAlpha, so a disabled call uses 0.38 for
            // every one.
            ProvidedLocal[] compositionKeyArr = new ProvidedLocal[4];
            p = ContentColors.contentColor;
            // contentColor is derived from the contentColor already in scope, not from the theme
            // colors resolved above.
            long colorUtilsB = ColorUtils.withAlpha(enabledAlpha, ((ColorUtils) $composer.consume(p)).value);
            ProvidedLocal colorify = LocalValues.provide(colorUtilsB, p);
            compositionKeyArr[0] = colorify;
            long colorUtilsB2 = ColorUtils.withAlpha(enabledAlpha, PrimaryContentColor);
            p$iv = enabledTint;
            compositionKeyArr[1] = p$iv.provides(new ColorUtils(colorUtilsB2));
            // disabledTint and iconTint come from the platform context's subdued and accent
            // colors, not from the theme colors.
            long jB = ColorUtils.withAlpha(enabledAlpha, ComposeParcelUtils.currentOrDefaultPlatformContext($composer).subdued);
            p$iv2 = disabledTint;
            compositionKeyArr[2] = p$iv2.provides(new ColorUtils(jB));
            compositionKeyArr[3] = iconTint.provides(new ColorUtils(ColorUtils.withAlpha(enabledAlpha, ComposeParcelUtils.currentOrDefaultPlatformContext($composer).accent)));
            ComposeUtil.ProvideLocals(compositionKeyArr, ComposableLambdas.composableLambda(-875229744, new ComposableContent(content, 5), $composer), $composer, 56);
        }
        RecomposeScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart block is a FollowUpEvent of kind 2 holding enabled, content and the
            // original $changed.
            scopeUpdateScope.block = new FollowUpEvent(enabled, content, $changed, 2);
        }
    }
}
