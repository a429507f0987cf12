/*
 * Offers two preview wrappers that render a composable lambda under a fixed LocalKey theme through
 * CollectionsHelper.previewTheme, inside a restart group. Both open the group, derive change flags
 * for the lambda, render or skip, then close the group. Finally they register a callback that
 * repeats the call with the original flags.
 */
package app.theme;

import app.chat.search.ComposableDispatcher;

import app.compose2.ComposeCallback;

import app.dispatch4.ComposerImpl;
import app.dispatch4.RecomposeScope;

import app.ui.theme.LocalKey;

import horizon.CollectionsHelper;

import androidx.compose.runtime.Composer;

import runtime.ComposableLambda;

public final class PreviewScreens {
    public static final PreviewScreens instance = new PreviewScreens();

    public final void previewLightsOut(ComposableLambda composableLambda, Composer composer, int i) {
        int i2;
        ComposerImpl composerImplA = (ComposerImpl) composer;
        composerImplA.startRestartGroup(-2097494092);
        // When bits 1 and 2 of i are clear the caller gave no change state for the lambda, so the
        // composer is asked: changed yields 4, unchanged yields 2.
        if ((i & 6) == 0) {
            i2 = (composerImplA.changed(composableLambda) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Rendering is skipped only when the low two bits are exactly 2 and the composer is
        // skipping; a changed lambda leaves them 0, forcing a render.
        if ((i2 & 3) != 2 || !composerImplA.getSkipping()) {
            // Shifting by 3 moves the lambda flags into the second argument's slot: 4 becomes 32,
            // giving 38 with the 6, and 2 becomes 16, giving 22.
            CollectionsHelper.previewTheme(LocalKey.LIGHTS_OUT, composableLambda, composerImplA, ((i2 << 3) & 112) | 6, 0);
        } else {
            composerImplA.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeR = composerImplA.endRestartGroup();
        if (recomposeScopeR != null) {
            recomposeScopeR.block = new ComposeCallback(i, 4, this, composableLambda);
        }
    }

    public final void previewStandard(ComposableLambda composableLambda, Composer composer, int i) {
        int i2;
        ComposerImpl composerImplA = (ComposerImpl) composer;
        composerImplA.startRestartGroup(-342732872);
        if ((i & 6) == 0) {
            i2 = (composerImplA.changed(composableLambda) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i2 & 3) != 2 || !composerImplA.getSkipping()) {
            CollectionsHelper.previewTheme(LocalKey.STANDARD, composableLambda, composerImplA, ((i2 << 3) & 112) | 6, 0);
        } else {
            composerImplA.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeR = composerImplA.endRestartGroup();
        if (recomposeScopeR != null) {
            recomposeScopeR.block = new ComposableDispatcher(i, 9, this, composableLambda);
        }
    }
}
