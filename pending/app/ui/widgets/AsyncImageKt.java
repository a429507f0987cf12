/*
 * Composable that shows an image at a size taken from a SizeSpec, either loaded from a URL or,
 * when a composition-local Boolean is true, taken from a bundled drawable tinted with the theme's
 * primary color. It first turns changed and defaults into per-parameter change bits and skips the
 * body when nothing differs. Otherwise it fills in omitted parameters and picks a branch. The
 * remote branch builds an ImageRequest from the rewritten URL, flat color painters and a
 * ClipFunction remembered against enabled, then calls RemoteImages.renderImage. At the end a
 * ContentLambda is stored on the restart scope so the call can be replayed.
 */
package app.ui.widgets;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import C3.ColorBox;

import Gc.ThemeTokens;

import I2.ColorDefaults;
import I2.ColorValue;

import J8.ThemeColors;

import L8.AppTheme;

import O3.ContentScale;
import O3.ContentScaleHolder;
import O3.ContentScales;

import R3.ForceDarkLocal;

import W7.RemoteImages;

import com.google.android.gms.internal.play_billing.r0_2;

import app.dispatch4.Composables;
import app.dispatch4.ComposerImpl;
import app.dispatch4.RecomposeScope;

import app.compose.vector.ResourceHelpers;

import app.ui.util.ComposeHelpers;

import kf.Callback2;

import kotlin.jvm.functions.Function2;

import l8.ImageRequest;
import l8.ImageRequestBuilder;

import q3.ModifierCompanion;

import tf.UrlRewriter;

import x2.InteractionSource;

import x3.ColorProvider;
import x3.GraphicsDefaults;
import x3.TintFilter;
import x3.TintFilters;

public abstract class AsyncImageKt {
    /**
     * Background color painted behind the image in both branches; it is also what the restart
     * lambda receives as colorProvider.
     */
    public static final ColorValue PLACEHOLDER_COLOR = ColorDefaults.PLACEHOLDER;

    public static final void AsyncImage(String imageUrl, String contentDescription, Modifier modifier, InteractionSource interactionSource, Callback2 onClick, SizeSpec sizeSpec, ColorProvider colorProvider, float alpha, boolean flag, boolean enabled, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Paired with endRestartGroup at the end of the method; the skip path must reach that call
        // too.
        composerImpl.startRestartGroup(-1089686852);
        // Compose change-tracking bits, one group per parameter
        int dirty;
        // Parameter i owns a three-bit slot at bits 3i+1 to 3i+3; when the caller leaves a slot
        // empty the composer compares the argument itself, e.g. a changed imageUrl sets 4 and an
        // unchanged one sets 2.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(imageUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(contentDescription) ? 32 : 16;
        }
        // Bits of defaults mark omitted parameters: bit 2 is modifier, bit 4 is onClick and bit 9
        // is enabled. An omitted parameter's slot is filled as static instead of being compared.
        int modifierDefault = 4 & defaults;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier1 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier1 = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        // interactionSource's slot (bits 10-11) is filled without a comparison, so it never blocks
        // skipping.
        int dirty2 = dirty | 0xc00;
        int onClickDefault = 0x10 & defaults;
        Callback2 onClick1;
        if (onClickDefault != 0) {
            dirty2 = dirty | 0x6c00;
            onClick1 = onClick;
        } else if ((changed & 0x6000) == 0) {
            onClick1 = onClick;
            dirty2 |= composerImpl.changedInstance(onClick) ? 16384 : 8192;
        } else {
            onClick1 = onClick;
        }
        if ((0x30000 & changed) == 0) {
            dirty2 |= composerImpl.changed(sizeSpec) ? 131072 : 65536;
        }
        // 0x6d80000 fills the slots of colorProvider, alpha and flag (bits 19-27) in the same way,
        // also without comparing them.
        int dirty3 = 0x6d80000 | dirty2;
        int enabledDefault = defaults & 0x200;
        if (enabledDefault != 0) {
            dirty3 = 0x36d80000 | dirty2;
        } else if ((0x30000000 & changed) == 0) {
            dirty3 |= composerImpl.changedFlag(enabled) ? 536870912 : 268435456;
        }
        ColorProvider colorProvider1;
        InteractionSource interactionSource1;
        // Skips only when bit 0 is clear and every slot has its lowest bit set, meaning unchanged
        // or static; one slot that reports a difference runs the body.
        if ((0x12492493 & dirty3) == 306783378 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            colorProvider1 = colorProvider;
            interactionSource1 = interactionSource;
        } else {
            if (modifierDefault != 0) {
                modifier1 = Modifier.Companion;
            }
            if (onClickDefault != 0) {
                onClick1 = null;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            int themeId = ThemeTokens.THEME_ID;
            composerImpl.startReplaceGroup(782970408);
            ModifierCompanion modifierCompanion = Modifier.Companion;
            composerImpl.end(false);
            // When true, a tinted bundled drawable over the theme surface is drawn and no image
            // request is built.
            boolean useStaticImage = (Boolean) composerImpl.consume(ForceDarkLocal.LOCAL);
            ColorValue placeholderColor = AsyncImageKt.PLACEHOLDER_COLOR;
            if (useStaticImage) {
                composerImpl.startReplaceGroup(-1497526384);
                // contentDescription's change bits pass through unchanged, while the alpha slot at
                // bits 22-24 is shifted down six bits to bits 16-18.
                ComposeHelpers.renderLabeledImage(ResourceHelpers.painterResource(2131230993, composerImpl, 0), contentDescription,
                        androidx.compose.foundation.a_2.b(ResourceHelpers.withAlpha(ComposeHelpers.withBackgroundColor(androidx.compose.foundation.layout.d_2.l(modifier1,
                        sizeSpec.dp), placeholderColor), 1.0F), AppTheme.currentOrDefault(composerImpl).surfaceColor, GraphicsDefaults.DEFAULT_SHAPE).x(modifierCompanion), null, null, 1.0F,
                        TintFilters.tint(TintFilter.Companion, AppTheme.currentOrDefault(composerImpl).primaryColor), composerImpl, dirty3 & 0x70 | 0x70000 & dirty3 >> 6, 24);
                composerImpl.end(false);
                alpha = 1.0F;
            } else {
                composerImpl.startReplaceGroup(-1496798256);
                Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
                ImageRequestBuilder builder = new ImageRequestBuilder(context);
                // A null URL leaves the data null and never reaches the rewriter; otherwise the
                // URL goes through replaceSuffix with "_normal" and "_reasonably_small".
                builder.data = imageUrl != null ? UrlRewriter.replaceSuffix(imageUrl, "_normal", "_reasonably_small") : null;
                ImageRequest request = builder.build();
                composerImpl.startReplaceGroup(-593179351);
                long themeMode = ThemeTokens.THEME_MODE;
                // Theme mode picks one of two colors, and the error painter reuses the same pair,
                // so loading and failure show the same flat color.
                long placeholderColorValue = ThemeColors.selectColorForTheme(themeMode, GraphicsDefaults.color(4280035640L), GraphicsDefaults.color(4281283382L), composerImpl);
                composerImpl.end(false);
                ColorBox placeholderPainter = new ColorBox(placeholderColorValue);
                composerImpl.startReplaceGroup(-593179351);
                long errorColorValue = ThemeColors.selectColorForTheme(themeMode, GraphicsDefaults.color(4280035640L), GraphicsDefaults.color(4281283382L), composerImpl);
                composerImpl.end(false);
                ColorBox errorPainter = new ColorBox(errorColorValue);
                ContentScaleHolder.Companion.getClass();
                ContentScale contentScale = ContentScales.DEFAULT;
                Modifier sizedModifier = ResourceHelpers.withAlpha(ComposeHelpers.withBackgroundColor(androidx.compose.foundation.layout.d_2.l(modifier1, sizeSpec.dp), placeholderColor), 1.0F);
                composerImpl.startReplaceGroup(5004770);
                // True only when enabled's slot (bits 28-30) holds 0b010, the changed state.
                int enabledChanged = (0x70000000 & dirty3) == 536870912 ? 1 : 0;
                Object remembered = composerImpl.rememberedValue();
                // A new ClipFunction is made when enabled changed or nothing is remembered yet
                // (the EMPTY sentinel); otherwise the stored instance is reused and the function
                // passed on stays stable.
                l1: {
                    if (enabledChanged == 0) {
                        Composer.Companion.getClass();
                        if (remembered != Composables.EMPTY) {
                            break l1;
                        }
                    }
                    remembered = new ClipFunction(enabled);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function2 function = (Function2) remembered;
                composerImpl.end(false);
                Modifier imageModifier = ((Modifier) r0_2.c0(sizedModifier, onClick1, function)).x(modifierCompanion);
                alpha = 1.0F;
                RemoteImages.renderImage(request, contentDescription, imageModifier, placeholderPainter, errorPainter, null, contentScale, null, composerImpl, dirty3 & 0x70, 31712);
                composerImpl.end(false);
            }
            // The restart lambda captures these resolved values (placeholder color, flag false,
            // null interaction source), not the caller's.
            colorProvider1 = placeholderColor;
            flag = false;
            interactionSource1 = null;
        }
        // With a null scope there is nothing to restart, so no lambda is stored.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(imageUrl, contentDescription, modifier1, interactionSource1, onClick1, sizeSpec, colorProvider1, alpha, flag, enabled, changed, defaults);
        }
    }
}
