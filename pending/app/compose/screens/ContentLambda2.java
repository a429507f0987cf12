/*
 * Packs two unrelated composable calls into one class, chosen by a mode fixed in the constructor:
 * mode 0 replays ScaffoldKt.scaffold and mode 1 replays ComposeHelpers.mediaHeader. Arguments are
 * kept in generic Object slots arg0 through arg6, plus a typed flag and modifier. invoke casts
 * each slot back to the type its mode's constructor stored there. The Composer comes from invoke's
 * first argument, the second is ignored, and the stored changed mask is forwarded with bit 0 set.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import callback.Callback2;
import collapsingheader.HeaderStateHolder;
import composable.ComposableContent;
import design.Indicator;
import helpers.ComposeHelpers;
import app.imagefeed2.ImageFeedState;
import app.grok.imageedit.MainMedia;
import interaction.InteractionHandler;
import app.mediaheader.MainMediaHeaderConfig;
import app.dispatch4.ComposeUtil;
import app.ui.theme.SharedElementScope;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    /**
     * What each slot holds depends on the mode. For example, arg2 holds a Function2 in mode 0 but
     * a MainMedia in mode 1, so a slot must only be read with the casts of the branch that matches
     * the mode.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Function arg3;
    public final Object arg4;
    public final Object arg5;
    public final boolean flag;
    public final Object arg6;
    public final Modifier modifier;
    public final int changedBits;
    public final int mode;

    /**
     * Stores arguments out of parameter order. The modifier goes to its own field, the first
     * Function2 to arg2, the second to arg3, spec to arg4, indicator to arg5 and interaction to
     * arg6.
     */
    public ContentLambda2(ComposableContent content, Callback2 callback, Modifier modifier, Function2 function, Function2 function1, boolean z1, Spec spec, Indicator indicator, InteractionHandler interaction, int changed) {
        this.mode = 0;
        this.arg0 = content;
        this.arg1 = callback;
        this.modifier = modifier;
        this.arg2 = function;
        this.arg3 = function1;
        this.flag = z1;
        this.arg4 = spec;
        this.arg5 = indicator;
        this.arg6 = interaction;
        this.changedBits = changed;
    }

    /**
     * Here the parameters fill arg0 to arg6 in order. The exceptions are the boolean, which goes
     * to flag, and the modifier, which comes ninth but has its own field.
     */
    public ContentLambda2(HeaderStateHolder headerState, SharedElementScope sharedScope, MainMedia media, Function1 function, MainMediaHeaderConfig config, ImageFeedState feedState, boolean z1, Function1 function1, Modifier modifier, int changed) {
        this.mode = 1;
        this.arg0 = headerState;
        this.arg1 = sharedScope;
        this.arg2 = media;
        this.arg3 = function;
        this.arg4 = config;
        this.arg5 = feedState;
        this.flag = z1;
        this.arg6 = function1;
        this.modifier = modifier;
        this.changedBits = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i = ComposeUtil.updateChangedFlags(this.changedBits | 1);
                ComposableContent content = (ComposableContent) this.arg0;
                Indicator indicator = (Indicator) this.arg5;
                InteractionHandler interaction = (InteractionHandler) this.arg6;
                ScaffoldKt.scaffold(content, (Callback2) this.arg1, this.modifier, (Function2) this.arg2, (Function2) this.arg3, this.flag, (Spec) this.arg4, indicator, interaction, composer, i);
                return Unit.INSTANCE;
            // Any mode other than 0 reaches this branch, and the only such mode either constructor
            // sets is 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int i2 = ComposeUtil.updateChangedFlags(this.changedBits | 1);
                MainMediaHeaderConfig config = (MainMediaHeaderConfig) this.arg4;
                Function1 function = (Function1) this.arg6;
                Modifier modifier = this.modifier;
                ComposeHelpers.mediaHeader((HeaderStateHolder) this.arg0, (SharedElementScope) this.arg1, (MainMedia) this.arg2, (Function1) this.arg3, config, (ImageFeedState) this.arg5, this.flag, function, modifier, composer2, i2);
                Unit unit = Unit.INSTANCE;
                return unit;
        }
    }
}
