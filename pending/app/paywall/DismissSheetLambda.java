/*
 * A composable body with two kinds, tied to one component. Kind 0 draws a modal sheet whose
 * dismiss callback is a reference to the component's dismiss method. That reference is kept in the
 * composer's remembered slot and reused until the component changes. Any other kind draws a
 * colored surface whose content is a kind 0 instance of this class, so the default kind wraps the
 * sheet in that surface.
 */
package app.paywall;

import androidx.compose.runtime.Composer;

import callbacks.Callback2;

import colors.ColorUtils;

import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdas;

import lang.Unit;

import app.dispatch.ActionReference;

import reflection.DismissCallback;

import app.dispatch4.ComposerImpl;
import runtime.Sentinels;

import sheets.SheetDefaults;

import app.ui4.UiUtils;

public final class DismissSheetLambda implements Function2 {
    /**
     * Only 0 selects the sheet branch; every other value selects the surface branch.
     */
    public final int kind;
    public final SuperGrokComponent viewModel;

    public DismissSheetLambda(SuperGrokComponent viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            int i = this.kind;
            SuperGrokComponent superGrokComponent = this.viewModel;
            switch (i) {
                case 0:
                    SheetDefaults sheetDefaults = SheetDefaults.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Brackets the remember step; it must be closed by endReplaceableGroup below
                    // before the sheet is emitted.
                    composerImpl.startReplaceableGroup(5004770);
                    boolean zChanged = composerImpl.changed(superGrokComponent);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    // A new reference is built when the component changed or the slot is still
                    // empty, as on first composition. Otherwise the remembered one is reused,
                    // which keeps the callback identity stable.
                    if (zChanged || objRememberedValue == Sentinels.EMPTY) {
                        objRememberedValue = new ActionReference(0, superGrokComponent, SuperGrokComponent.class, "dismiss", "dismiss()V", 0, 7);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    composerImpl.endReplaceableGroup(false);
                    // The cast to Callback2 requires the remembered ActionReference to implement
                    // both interfaces; otherwise it throws ClassCastException at runtime.
                    sheetDefaults.ModalSheet(null, null, (Callback2) ((DismissCallback) objRememberedValue), composerImpl, 0, 3);
                    break;
                default:
                    // The surface content is wrapped through composableLambda under its own key.
                    // The inner body is a kind 0 instance bound to the same component.
                    UiUtils.ColoredSurface(null, null, null, ColorUtils.DefaultSurfaceColor, 0L, 0L, false, false, ComposableLambdas.composableLambda(-28195157, new DismissSheetLambda(superGrokComponent, 0), composer), composer, 817892352, 375);
                    break;
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
