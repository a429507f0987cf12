/*
 * Draws a themed switch as a composable lambda body, with two kinds that share the enabled,
 * checked and onValueChange fields. The default kind provides a CornerSizeDp of NaN through
 * DefaultHolders.defaultProvider and renders a kind-0 copy of itself inside it. Kind 0 remembers a
 * semantics block for the current flags, builds a SwitchColorSet from platform-context colors and
 * Material tokens, and passes everything to a_2.a. The second invoke argument is the changed
 * bitmask, and both kinds skip when its low two bits equal 2 while the composer is skipping.
 */
package app.ui.compose2;

import base.Unit;

import graphics.ColorUtils;
import graphics.TextSpanStyle;

import lambdas.ComposableLambdas;

import app.compose.screens.DefaultHolders;
import material.JobIdSerializer;
import material.MaterialColors;
import material.SwitchColorSet;

import app.dispatch4.ComposeUtil;
import app.dispatch4.ComposerImpl;
import runtime.MenuDialogSubtaskCompanion;
import runtime.SlotMarker;

import semantics.ScaffoldArgs;

import tokens.FlagState;

import units.CornerSizeDp;

import app.util.ComposeParcelUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchThemeBlock implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final Function1 onValueChange;
    /**
     * 0 renders the switch; any other value wraps it in the provider first.
     */
    public final int kind;

    public SwitchThemeBlock(boolean enabled, boolean checked, Function1 onValueChange, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.checked = checked;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object receiver, Object modifier) {
        switch (this.kind) {
            case 0: {
                ComposerImpl composer$iv = (ComposerImpl) receiver;
                // Renders when bit 0 is set, when inputs changed, or when the composer is not
                // skipping. For example, changed 2 while skipping goes to skipToGroupEnd.
                if ((((Number) modifier).intValue() & 3) != 2 || !composer$iv.getSkipping()) {
                    composer$iv.startReplaceGroup(-1633490746);
                    boolean enabled = this.enabled;
                    boolean checked = this.checked;
                    // Using | rather than || makes both changed calls run every time, so each flag
                    // keeps its own slot. Short-circuiting would skip the second call whenever the
                    // first reported a change.
                    boolean invalid = composer$iv.changed(enabled) | composer$iv.changed(checked);
                    // The semantics block is remembered until either flag changes
                    Object semanticsBlock = composer$iv.rememberedValue();
                    // SlotMarker.empty marks a slot that has no stored value yet, as on the first
                    // composition.
                    if (invalid || semanticsBlock == SlotMarker.empty) {
                        semanticsBlock = new ControlSwitchSemantics(enabled, checked);
                        composer$iv.updateRememberedValue(semanticsBlock);
                    }
                    Function1 semanticsFunction = (Function1) semanticsBlock;
                    composer$iv.end(false);
                    Modifier semantics$iv = ScaffoldArgs.semantics(Modifier.Companion, semanticsFunction);
                    // The local names do not match the color slots; only the argument order of the
                    // SwitchColorSet constructor decides where each color goes. For example,
                    // accentContent is passed first and subdued fifth.
                    long borderColor = ComposeParcelUtils.currentOrDefaultPlatformContext(composer$iv).subdued;
                    long thumbCheckedColor = ComposeParcelUtils.currentOrDefaultPlatformContext(composer$iv).accentContent;
                    long trackColor = ComposeParcelUtils.currentOrDefaultPlatformContext(composer$iv).accent;
                    long trackCheckedColor = ComposeParcelUtils.currentOrDefaultPlatformContext(composer$iv).trackBackground;
                    long borderColor2 = ComposeParcelUtils.currentOrDefaultPlatformContext(composer$iv).border;
                    // Transparent fills two slots, the third argument and the eleventh.
                    long clr$iv = ColorUtils.transparent;
                    long color$iv$iv = JobIdSerializer.fromToken(FlagState.checkedIconColor, composer$iv);
                    long color$iv$iv2 = JobIdSerializer.fromToken(FlagState.uncheckedIconColor, composer$iv);
                    // Each disabled color follows one pattern: read a FlagState token, apply its
                    // FlagState opacity with withAlpha, then compositeOver the scheme's surface.
                    // For example, disabledCheckedThumbColor with disabledCheckedThumbOpacity
                    // becomes the ninth argument.
                    long uncheckedBorder = JobIdSerializer.fromToken(FlagState.disabledCheckedThumbColor, composer$iv);
                    long clr$iv$iv$iv = ColorUtils.withAlpha(FlagState.disabledCheckedThumbOpacity, uncheckedBorder);
                    // localColorScheme is consumed again before each composite, and each read
                    // yields the current scheme's surface.
                    MaterialColors $composer2 = (MaterialColors) composer$iv.consume(JobIdSerializer.localColorScheme);
                    long uncheckedBorderResolved = TextSpanStyle.compositeOver(clr$iv$iv$iv, $composer2.surface);
                    long clr$iv$iv = JobIdSerializer.fromToken(FlagState.disabledCheckedTrackColor, composer$iv);
                    long checkedIconResolved = ColorUtils.withAlpha(FlagState.disabledTrackOpacity, clr$iv$iv);
                    MaterialColors $composer3 = (MaterialColors) composer$iv.consume(JobIdSerializer.localColorScheme);
                    long checkedIconResolved2 = TextSpanStyle.compositeOver(checkedIconResolved, $composer3.surface);
                    long clr$iv$iv2 = JobIdSerializer.fromToken(FlagState.disabledCheckedIconColor, composer$iv);
                    long iconColor = ColorUtils.withAlpha(FlagState.disabledCheckedIconOpacity, clr$iv$iv2);
                    MaterialColors $composer4 = (MaterialColors) composer$iv.consume(JobIdSerializer.localColorScheme);
                    long checkedTrackResolved = TextSpanStyle.compositeOver(iconColor, $composer4.surface);
                    long clr$iv$iv3 = JobIdSerializer.fromToken(FlagState.disabledUncheckedThumbColor, composer$iv);
                    long clr$iv$iv4 = ColorUtils.withAlpha(FlagState.disabledUncheckedThumbOpacity, clr$iv$iv3);
                    MaterialColors $composer5 = (MaterialColors) composer$iv.consume(JobIdSerializer.localColorScheme);
                    long clr$iv$iv5 = TextSpanStyle.compositeOver(clr$iv$iv4, $composer5.surface);
                    long clr$iv$iv$iv2 = JobIdSerializer.fromToken(FlagState.disabledUncheckedTrackColor, composer$iv);
                    long pressedResolved = ColorUtils.withAlpha(FlagState.disabledTrackOpacity, clr$iv$iv$iv2);
                    MaterialColors $composer6 = (MaterialColors) composer$iv.consume(JobIdSerializer.localColorScheme);
                    long focusedResolved = TextSpanStyle.compositeOver(pressedResolved, $composer6.surface);
                    long clr$iv$iv$iv3 = JobIdSerializer.fromToken(FlagState.disabledUncheckedBorderColor, composer$iv);
                    long focusedResolved2 = ColorUtils.withAlpha(FlagState.disabledTrackOpacity, clr$iv$iv$iv3);
                    MaterialColors $composer7 = (MaterialColors) composer$iv.consume(JobIdSerializer.localColorScheme);
                    // The unchecked border uses disabledTrackOpacity, the same opacity as both
                    // disabled track colors.
                    long disabledTrackResolved = TextSpanStyle.compositeOver(focusedResolved2, $composer7.surface);
                    long clr$iv$iv$iv4 = JobIdSerializer.fromToken(FlagState.disabledUncheckedIconColor, composer$iv);
                    long disabledBorderResolved = ColorUtils.withAlpha(FlagState.disabledUncheckedIconOpacity, clr$iv$iv$iv4);
                    MaterialColors $composer8 = (MaterialColors) composer$iv.consume(JobIdSerializer.localColorScheme);
                    long colors = TextSpanStyle.compositeOver(disabledBorderResolved, $composer8.surface);
                    // Slots 9 to 16 hold the disabled colors: checked thumb, checked track,
                    // transparent, checked icon, unchecked thumb, unchecked track, unchecked
                    // border and unchecked icon.
                    SwitchColorSet d4_22 = new SwitchColorSet(thumbCheckedColor, trackColor, clr$iv, color$iv$iv, borderColor, trackCheckedColor, borderColor2, color$iv$iv2, uncheckedBorderResolved, checkedIconResolved2, clr$iv, checkedTrackResolved, clr$iv$iv5, focusedResolved, disabledTrackResolved, colors);
                    // Passes enabled, onValueChange, the semantics modifier, checked and the color
                    // set, with null in the fourth and seventh places and 0 after the composer.
                    androidx.compose.material3.a_2.a(this.enabled, this.onValueChange, semantics$iv, null, this.checked, d4_22, null, composer$iv, 0);
                } else {
                    composer$iv.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) receiver;
                ComposerImpl composerImpl;
                // Same skip rule as kind 0, written as the positive test.
                if ((((Number) modifier).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    MenuDialogSubtaskCompanion checkedTrackResolved = DefaultHolders.defaultProvider;
                    float clr$iv$iv$iv2 = Float.NaN;
                    // The content is a new kind-0 SwitchThemeBlock carrying the same three fields,
                    // wrapped by composableLambda under a fixed key.
                    ComposeUtil.ProvideLocal(checkedTrackResolved.provides(new CornerSizeDp(clr$iv$iv$iv2)), ComposableLambdas.composableLambda(927070667, new SwitchThemeBlock(this.enabled, this.checked, this.onValueChange, 0), composer), composer, (int) 56);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
