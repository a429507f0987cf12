/*
 * Compose restart callback that redraws an error message from a captured LocalImageStatus and
 * Modifier. invoke takes the Composer and a boxed Integer, then sets the lowest bit of the
 * captured change flags. It passes the flags through updateChangedFlags and calls
 * renderErrorMessage; every kind leads to that same call.
 */
package app.mediaheader;

import base.Unit;

import app.dispatch4.ComposeUtil;
import app.grok.imageedit.LocalImageStatus;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import messages.ComposeUtils;

public final class ScreenContentLambda implements Function2 {
    public final int $$changed;
    public final LocalImageStatus $state;
    public final Modifier $modifier;

    public final int kind;

    public ScreenContentLambda(LocalImageStatus status, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        $state = status;
        $modifier = modifier;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kindTag = kind;
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        switch (kindTag) {
            case 0: {
                // For example, captured flags 6 become 7 before updateChangedFlags.
                int c2 = ComposeUtil.updateChangedFlags($$changed | 1);
                ComposeUtils.renderErrorMessage($state, $modifier, composer, c2);
                return Unit.INSTANCE;
            }
            default: {
                int c = ComposeUtil.updateChangedFlags($$changed | 1);
                ComposeUtils.renderErrorMessage($state, $modifier, composer, c);
                return Unit.INSTANCE;
            }
        }
    }
}
