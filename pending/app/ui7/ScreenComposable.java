/*
 * Composes a screen that keeps one rich-text ContentState in a remembered MutableState and passes
 * it to a SectionComposable shown inside StatefulTextField. On a run that is not skipped, it reads
 * three colors and a spacing from the composer's locals. It builds the ContentState inside a
 * replace group, but only when the remember slot is still empty. Then it hands the state, the
 * modifier, the title and the flags to the child lambda. When the changed bits report no change
 * and the composer is skipping, it jumps to the group end instead.
 */
package app.ui7;

import com.google.android.gms.internal.measurement.M1_2;

import core.Unit;

public final class ScreenComposable implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier modifier;

    public final String title;

    public final boolean enabled;

    public final boolean expanded;

    public final boolean selected;

    public final boolean visible;

    public ScreenComposable(
        androidx.compose.ui.Modifier m,
        String title,
        boolean enabled,
        boolean expanded,
        boolean selected,
        boolean visible) {
        this.modifier = m;
        this.title = title;
        this.enabled = enabled;
        this.expanded = expanded;
        this.selected = selected;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        int changed = ((Number) changedValue).intValue();

        // The body is skipped only when both conditions hold: the low two bits of changed are 2,
        // and the composer is skipping. For example, changed 6 with skipping true skips; changed 7
        // always renders.
        if ((changed & 3) != 2 || !((app.dispatch4.ComposerImpl) composer).getSkipping()) {
            // These colors feed only the state built the first time. A ContentState that already
            // exists keeps the colors read when it was created.
            long d = app.util.ComposeParcelUtils.currentOrDefaultIntent(composer).backgroundColor();
            long l = app.util.ComposeParcelUtils.currentOrDefaultIntent(composer).contentColor();
            long b = app.util.ComposeParcelUtils.currentOrDefaultIntent(composer).accentColor();
            // The spacing h is passed twice: to the inner background call and to clip.
            shapes.Spacing h = app.util.ComposeParcelUtils.currentLocalIntentState(composer).spacing;

            app.dispatch4.ComposerImpl fixed = (app.dispatch4.ComposerImpl) composer;
            // Must stay paired with fixed.end(false) below. The remembered value is read and
            // written between the two calls.
            fixed.startReplaceGroup(1849434622);
            Object value = fixed.rememberedValue();
            androidx.compose.runtime.Composer.Companion.getClass();

            // The content state is created once and remembered across recompositions.
            if (value == app.dispatch4.Composables.empty) {
                Object dataClass = richtext.ContentState.Companion;
                long content = M1_2.w(10);
                units.UnitValue cornerRadius = new units.UnitValue(content);
                app.component.DispatchFunction2 registry = new app.component.DispatchFunction2(11);
                richtext.ListState.Companion.getClass();
                long y = M1_2.w(10);
                richtext.ListState state3 = richtext.ListState.of(new units.UnitValue(y));
                androidx.compose.ui.Modifier clippedModifier = app.ui.util.ComposeHelpers.clip(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.d(androidx.compose.ui.Modifier.Companion, 1.0F),
                        d,
                        h),
                    h);

                long l1 = M1_2.w(10);
                Object styleCompanion = textstyle.TextStyle2.Companion;
                long a = M1_2.w(10);
                fonts.FontFamilyHolder.Companion.getClass();
                fonts.FontFamilyHolder f0 = fonts.FontFamilyHolder.textWeight;
                fonts.FontFamilyDescriptor.Companion.getClass();
                fonts.FontFamilyValue descriptor = fonts.FontFamilyDescriptor.codeFamily;

                // The item text style uses the content color l, textWeight and the same code font
                // descriptor as the code span style below.
                textstyle.TextStyle2 b1 = new textstyle.TextStyle2(l, a, f0, null, descriptor, 0L, null, 0, 0, 0L, 16777176);

                units.UnitValue cornerRadius3 = new units.UnitValue(l1);

                // Pairs that text style with the background-and-clip modifier and a false flag.
                richtext.ItemState itemState = new richtext.ItemState(b1, clippedModifier, cornerRadius3, Boolean.FALSE);

                decorations.TextDecorations.Companion.getClass();
                decorations.TextDecorations decoration = decorations.TextDecorations.linkDecoration;
                fonts.FontFamilyHolder f1 = fonts.FontFamilyHolder.linkWeight;
                // Link spans are styled with the content color l, linkWeight and linkDecoration.
                textstyle.TextSpanStyle spanStyle = new textstyle.TextSpanStyle(
                    new textstyle.SpanStyleSpec(
                        l,
                        0L,
                        f1,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        decoration,
                        null,
                        61434),
                    null,
                    null,
                    14);
                colors.ColorUtils.Companion.getClass();
                long j = colors.ColorUtils.spanBackground;
                long w5 = M1_2.w(10);
                long v = M1_2.v(0.5);
                // Code spans use the accent color b, size w5, the shared code descriptor, v from
                // M1_2.v(0.5) and the spanBackground color j.
                textstyle.SpanStyleSpec codeStyle = new textstyle.SpanStyleSpec(
                    b,
                    w5,
                    null,
                    null,
                    null,
                    descriptor,
                    null,
                    v,
                    null,
                    null,
                    null,
                    j,
                    null,
                    null,
                    63324);

                // Combines the code span style and the link span style into one StyledText.
                styledtext.StyledText styled = new styledtext.StyledText(codeStyle, spanStyle, 63);

                // Gathers the size, the registry from DispatchFunction2(11), the list state, the
                // item state and the styled text into one ContentState.
                richtext.ContentState gcState = new richtext.ContentState(
                    cornerRadius,
                    registry,
                    state3,
                    itemState,
                    null,
                    styled,
                    232);

                // Once this MutableState is stored, the slot no longer holds the empty marker, so
                // this block is skipped on every later composition.
                value = app.dispatch4.ComposeUtil.mutableStateOf(gcState);
                fixed.updateRememberedValue(value);
            }

            // On later runs, value is the MutableState stored earlier, so this cast holds on both
            // paths.
            app.dispatch4.MutableState mutable = (app.dispatch4.MutableState) value;

            fixed.end(false);

            androidx.compose.ui.Modifier m1 = modifier;
            String title = this.title;
            boolean enabled = this.enabled;
            boolean expanded = this.expanded;
            boolean selected = this.selected;
            boolean visible = this.visible;

            // The child lambda captures the MutableState itself rather than its current value, so
            // SectionComposable reads it when it composes. The values 48 and 1 go to
            // StatefulTextField as given.
            features.FeatureGate.StatefulTextField(
                null,
                lambdas.ComposableLambdas.composableLambda(
                    -333163513,
                    new SectionComposable(m1, mutable, title, enabled, expanded, selected, visible),
                    fixed),
                fixed,
                48,
                1);

        } else {
            ((app.dispatch4.ComposerImpl) composer).skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }


}
