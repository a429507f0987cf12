/*
 * Suspend lambda that folds a GalleryPermission into CameraControlManager's camera state flow.
 * create stores the permission in L$0, and invoke runs one pass and returns Unit. invokeSuspend
 * copies the permission's three values into a new CameraState.
 */
package app.actions;

import app.animation2.AnimationUtilsKt;

import app.base.Unit;

import app.continuations.Continuation;

import app.coroutine.CoroutineIntrinsics;

import app.coroutine.impl.SuspendLambda;

import app.util2.GalleryPermission;

import flow2.MutableStateFlow;

import kotlin.jvm.functions.Function2;

public final class StateCollectCoroutine extends SuspendLambda implements Function2 {
    /**
     * GalleryPermission captured by create.
     */
    public Object L$0;
    public final CameraControlManager this$0;

    public StateCollectCoroutine(CameraControlManager cameraControlManager, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cameraControlManager;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        StateCollectCoroutine stateCollectCoroutine = new StateCollectCoroutine(this.this$0, continuation);
        stateCollectCoroutine.L$0 = obj;
        return stateCollectCoroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        StateCollectCoroutine stateCollectCoroutine = (StateCollectCoroutine) create((GalleryPermission) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateCollectCoroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics coroutineIntrinsics = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        AnimationUtilsKt.throwIfFailure(obj);
        GalleryPermission galleryPermission = (GalleryPermission) this.L$0;
        MutableStateFlow stateFlow = this.this$0.stateFlow;
        Object value;
        // Compare-and-set loop: it re-reads the current state and retries until no other writer
        // changed it between the read and the write, so concurrent updates are not lost. If
        // another update lands first, the copy is rebuilt from that newer value.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, CameraState.copy((CameraState) value, null, galleryPermission.getPrimary(), galleryPermission.getSecondary(), galleryPermission.getTertiary(), 1)));
        return Unit.INSTANCE;
    }
}
