/*
 * Pointer input handler that delegates gesture detection to MenuDialogSerializerRef.detect,
 * passing a tap handler guarded by enabled and a handler tied to gestureState and block.
 */
package app.actions;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.base.Unit;

import app.continuations.Continuation;

import app.coroutine.CoroutineIntrinsics;

import app.functions.Callback2;

import app.input.PointerScope;

import app.ui6.FloatSource;

import kotlin.jvm.functions.Function2;

import v2.MenuDialogSerializerRef;

public final class PointerHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final Callback2 onTap;
    public final FloatSource gestureState;
    public final Function2 block;

    public PointerHandler(boolean enabled, Callback2 onTap, FloatSource gestureState, Function2 block) {
        this.enabled = enabled;
        this.onTap = onTap;
        this.gestureState = gestureState;
        this.block = block;
    }

    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        // Both handlers are built afresh on each invocation from the stored fields.
        Object result = MenuDialogSerializerRef.detect(pointerScope, new GuardedInvoker(0, this.onTap, this.enabled), null, null, new MultiCaseLambda(0, this.gestureState, this.block), continuation, 6);
        // Passes the suspended marker back so the caller stays suspended; any completed result is
        // replaced by Unit.
        return result == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
