/*
 * Adapts one of two composable calls to a two-argument function taking a Composer and an Integer,
 * with kind, set by whichever constructor was used, choosing the call. The first constructor puts
 * a Callback2 in payload for the bottom bar button. The second puts a Modifier there for
 * TextWithLabel, so payload's type always matches kind.
 */
package app.compose4;

import app.ui.helpers.AppUiHelpers;

import app.dispatch4.ComposeUtil;

import core.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;

import callbacks.Callback2;

import kotlin.jvm.functions.Function2;

public final class ComposableAdapter implements Function2 {
    public final Object payload;
    public final boolean flag;
    public final int changedFlags;
    public final int extraChanged;
    public final int kind;
    public final int value;

    public ComposableAdapter(int value, boolean flag, Callback2 callback2, int changedFlags, int extraChanged) {
        this.kind = 1;
        this.value = value;
        this.flag = flag;
        this.payload = callback2;
        this.changedFlags = changedFlags;
        this.extraChanged = extraChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any non-zero kind renders the bottom bar button, passing the Integer argument through
        // unchanged and returning whatever that call returns.
        if (this.kind != 0) {
            return BottomBarButtonComponentKt.renderBottomBarButton(this.value, this.flag, (Callback2) this.payload, this.changedFlags, this.extraChanged, (Composer) obj, ((Integer) obj2).intValue());
        }
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AppUiHelpers.TextWithLabel(this.value, this.changedFlags, ComposeUtil.updateChangedFlags(this.extraChanged | 1), composer, (Modifier) this.payload, this.flag);
        return Unit.INSTANCE;
    }

    public ComposableAdapter(int value, int changedFlags, int extraChanged, Modifier modifier, boolean flag) {
        this.kind = 0;
        this.value = value;
        this.changedFlags = changedFlags;
        this.payload = modifier;
        this.flag = flag;
        this.extraChanged = extraChanged;
    }
}
