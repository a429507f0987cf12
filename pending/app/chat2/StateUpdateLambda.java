/*
 * A coroutine body that launches a camera permission request on the controller's own scope and
 * then replaces the component's state with an updated copy. create and invoke give each run a
 * fresh instance holding the same component and flag. The launch does not block this body, so the
 * state update is made without waiting for the permission result.
 */
package app.chat2;

import app.base.Unit;
import app.compose.content.CameraPermissionController;
import app.compose.content.PermissionRequestLambda;
import app.core.Continuation;
import app.fonts.FontCreator;
import app.result.ResultKt;
import app.scope.CoroutineScope;
import app.suspend.SuspendLambda;
import flow2.MutableStateFlow2;
import kotlin.jvm.functions.Function2;

public final class StateUpdateLambda extends SuspendLambda implements Function2 {
    public final ChatComponent component;
    public final boolean flag;

    public StateUpdateLambda(ChatComponent chatComponent, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.component = chatComponent;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateUpdateLambda(this.component, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StateUpdateLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwIfFailure(result);
        ChatComponent chatComponent = this.component;
        CameraPermissionController cameraPermissionController = chatComponent.cameraPermissionController;
        // getClass() fails with NullPointerException here if the controller is null, before
        // anything is launched.
        cameraPermissionController.getClass();
        // The flag goes to PermissionRequestLambda, which runs as a separate coroutine in the
        // controller's scope.
        FontCreator.launch$default(cameraPermissionController.scope, null, new PermissionRequestLambda(cameraPermissionController, this.flag, null), 3);
        MutableStateFlow2 stateFlow = chatComponent.getStateFlow();
        // Retry until the copied state is stored atomically
        while (true) {
            // A concurrent writer may change the value between this read and compareAndSet; the
            // loop then re-reads it and builds a new copy from the fresh value.
            Object value = stateFlow.getValue();
            // Mask 511 sets bits 0 through 8, so the first nine fields keep their current values
            // and only the tenth becomes false.
            EnterEmailSubtaskCompanion updated = EnterEmailSubtaskCompanion.copy$default((EnterEmailSubtaskCompanion) value, null, false, false, null, false, false, null, false, null, false, 511);
            if (stateFlow.compareAndSet(value, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
