/*
 * Runs one of two composable bodies, chosen by mode, when invoked with a Composer and an Integer
 * change mask. Mode 0 reads the current ThemeData, builds a background-colored Modifier and calls
 * Defaults.INSTANCE.Content, adding a click wrapper only for an unselected item that has a
 * callback. Mode 1 pairs the stored handler with ComposeKeys.KEY0 and passes it, with a
 * SwitchableBody built from the label, row state and selection, to
 * ComposeUtil.CompositionLocalProvider. Both branches can skip their work and jump to the group
 * end, based on the composer and the low bits of the mask.
 */
package app.intercom.compose;

import app.chat.search.ComposeNodeUpdater;

import app.compose.screens.ClickHandler;
import app.compose.screens.ComposeKeys;
import app.compose.screens.Defaults;
import app.compose.screens.RowState;
import app.compose.screens.SwitchableBody;
import app.compose.screens.TextFieldColors;
import app.compose.screens.ThemeData;
import app.compose.screens.ThemeLocal;

import app.dispatch4.ComposeUtil;
import app.dispatch4.ComposerImpl;

import app.ui.util.ComposeHelpers;

import theme.ThemeColors;

import callback.Callback2;

import label.LabelSpec;

import composable.ComposableLambdas;

import interaction.InteractionSource;

import base.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class SwitchableContentComposable implements Function2 {

    public final int mode;
    /**
     * Holds a Callback2 in mode 0 and a ClickHandler in mode 1; label and config likewise change
     * type by mode, and invoke casts them to match.
     */
    public final Object content;
    public final Object label;
    public final Object config;
    public final boolean selected;

    public SwitchableContentComposable(final boolean selected, final Callback2 onClick, final InteractionSource interactionSource, final TextFieldColors colors) {
        this.mode = 0;
        this.selected = selected;
        this.content = onClick;
        this.label = interactionSource;
        this.config = colors;
    }

    public SwitchableContentComposable(final ClickHandler clickHandler, final LabelSpec label, final RowState config, final boolean selected) {
        this.mode = 1;
        this.content = clickHandler;
        this.label = label;
        this.config = config;
        this.selected = selected;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.mode) {
            case 0: {
                final Composer composer = (Composer) p1;
                // Skips only when the two low bits of p2 equal 2 and the composer reports
                // skipping. For example, p2 = 6 has low bits 2 and may skip, while p2 = 7 has low
                // bits 3 and always composes.
                if ((3 & ((Number) p2).intValue()) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ThemeData theme = (ThemeData) (((ComposerImpl) composer).consume(ThemeLocal.KEY));
                    ThemeColors colors = theme.colors;

                    Modifier modifier = ComposeHelpers.withBackgroundColor(Modifier.Companion, colors);
                    // The click wrapper from the foundation helper is applied only when the item
                    // is unselected and the callback is non-null, so a selected item gets the
                    // plain background modifier.
                    Defaults.INSTANCE.Content(
                        this.selected,
                        false,
                        (InteractionSource) this.label,
                        !this.selected && (Callback2) this.content != null
                            ? androidx.compose.foundation.a_2.f(modifier, false, null, null, ((Callback2) this.content), 15)
                            : modifier,
                        (TextFieldColors) this.config,
                        colors,
                        1, 1,
                        composer,
                        114819120, 0
                    );
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) p1;
                // True unless the two low bits of p2 are 2; shouldExecute receives it together
                // with the lowest bit of p2 to decide between composing and skipping.
                final boolean flags = (3 & ((Number) p2).intValue()) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((((Number) p2).intValue() & 1), flags)) {
                    ComposeUtil.CompositionLocalProvider(
                        ComposeNodeUpdater.provide(((ClickHandler) this.content).handler, ComposeKeys.KEY0),
                        ComposableLambdas.composableLambda(-596940007, new SwitchableBody((LabelSpec) this.label, (RowState) this.config, this.selected), composerImpl),
                        composerImpl,
                        56
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
