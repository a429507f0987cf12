/*
 * Captures the arguments of one of four composable calls and replays that call as a Function2
 * taking a Composer and an int, chosen by kind. Each branch ignores the int, sets the low bit of
 * the captured changed mask, normalizes it with updateChangedFlags and passes the captured values
 * back to the composable. The three constructors store their arguments in the shared untyped
 * fields differently, so what first, second and callback hold depends on which constructor set
 * kind.
 */
package app.content;

import app.actions.PanelController;

import app.dispatch4.ComposeUtil;

import app.grok.imageedit.MainMedia;
import app.grok.imageedit.PermissionState;

import app.imagefeed2.ImageFeedState;

import app.compose.helpers.ComposeHelpers;

import app.ui.compose4.ComposeScreens;

import app.ui.components2.ComposeUtilsKt;

import live.data.merge.BaseEvent;

import callbacks.Callback2;

import composables.ComposableLambda;

import core.FunctionHolder;
import core.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableAdapter implements Function2 {
    /**
     * Untyped slots reused across kinds; invoke casts each back to the type its branch needs, so a
     * kind paired with the wrong arguments fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object callback;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    /**
     * Fixes kind 0; the Callback2 goes into second and the Function1 into callback.
     */
    public ComposableAdapter(PanelController panelController, Modifier modifier, Callback2 callback2, Function1 function1, int i) {
        this.kind = 0;
        this.first = panelController;
        this.modifier = modifier;
        this.second = callback2;
        this.callback = function1;
        this.changed = i;
    }

    /**
     * Fixes kind 3; here second holds the ComposableLambda and callback holds the Function1.
     */
    public ComposableAdapter(Modifier modifier, List list, Function1 function1, ComposableLambda composableLambda, int i) {
        this.kind = 3;
        this.modifier = modifier;
        this.first = list;
        this.callback = function1;
        this.second = composableLambda;
        this.changed = i;
    }

    /**
     * The caller picks kind; for kind 1 invoke casts callback to Function1, and for kind 2 to
     * Callback2.
     */
    public ComposableAdapter(Object obj, Object obj2, FunctionHolder functionHolder, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.callback = functionHolder;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = ComposeUtil.updateChangedFlags(this.changed | 1);
                Callback2 callback2 = (Callback2) this.second;
                Function1 function1 = (Function1) this.callback;
                BaseEvent.show((PanelController) this.first, this.modifier, callback2, function1, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = ComposeUtil.updateChangedFlags(this.changed | 1);
                Function1 function12 = (Function1) this.callback;
                Modifier modifier = this.modifier;
                ComposeHelpers.SuggestionChipRow((MainMedia) this.first, (ImageFeedState) this.second, function12, modifier, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = ComposeUtil.updateChangedFlags(this.changed | 1);
                Callback2 callback22 = (Callback2) this.callback;
                Modifier modifier2 = this.modifier;
                ComposeScreens.showScreen((PermissionState) this.first, (Callback2) this.second, callback22, modifier2, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            // Handles kind 3 from the list constructor and any other kind value.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = ComposeUtil.updateChangedFlags(this.changed | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.second;
                ComposeUtilsKt.ActionMenu(this.modifier, (List) this.first, (Function1) this.callback, composableLambda, composer4, iUpdateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
