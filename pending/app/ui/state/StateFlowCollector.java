/*
 * Coroutine block that takes a FailureResult and publishes a matching UI state to the resolver's
 * state flow. An ImageFailure becomes the Error singleton. An ImageSuccess holding a
 * LoadSharedLinksResponse becomes an ItemCopyEvent that holds one ElementSubmitEvent per item plus
 * the response cursor. Any other result type throws.
 */
package app.ui.state;

import results.FailureResult;
import results.ImageFailure;
import results.ImageSuccess;
import app.grok.conversation2.LoadSharedLinksResponse;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class StateFlowCollector extends bf.j_2 implements Function2 {
    public Object value;
    public final StateResolver stateHolder;

    public StateFlowCollector(StateResolver stateResolver, Ze.c_2 continuation) {
        super(2, continuation);
        this.stateHolder = stateResolver;
    }

    @Override
    public final Ze.c_2 create(Object obj, Ze.c_2 continuation) {
        // The received result goes into a fresh instance, so each invocation carries its own
        // value.
        StateFlowCollector stateFlowCollector = new StateFlowCollector(this.stateHolder, continuation);
        stateFlowCollector.value = obj;
        return stateFlowCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StateFlowCollector stateFlowCollector = (StateFlowCollector) create((FailureResult) obj, (Ze.c_2) obj2);
        Ue.J_2 unit = Ue.J_2.a;
        // The body has no suspension point, so it runs to completion here and unit is returned
        // directly.
        stateFlowCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object elementSubmitEvent;
        af.a_2 coroutineIntrinsics = af.a_2.COROUTINE_SUSPENDED;
        ya.b_2.N(obj);
        FailureResult failureResult = (FailureResult) this.value;
        If.M0_2 mutableStateFlow = this.stateHolder.stateFlow;
        if (failureResult instanceof ImageFailure) {
            elementSubmitEvent = ErrorState2.INSTANCE;
        } else {
            // This type check throws for any result that is neither an image failure nor an image
            // success.
            if (!(failureResult instanceof ImageSuccess)) {
                throw new Ob.w_2();
            }
            ImageSuccess imageSuccess = (ImageSuccess) failureResult;
            ArrayList iterable = ((LoadSharedLinksResponse) imageSuccess.value).items;
            ArrayList arrayList = new ArrayList(Ve.v_2.t0(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // Each shared item starts with false as its flag.
                arrayList.add(new ElementSubmitEvent((RegenerateActionEvent) it.next(), false));
            }
            LoadSharedLinksResponse loadSharedLinksResponse = (LoadSharedLinksResponse) imageSuccess.value;
            String str = loadSharedLinksResponse.cursor;
            // The flag is true only when a cursor is present: a non-null cursor gives true, a null
            // cursor gives false.
            elementSubmitEvent = new ItemCopyEvent(str, arrayList, str != null);
        }
        // The state flow is set exactly once per received result.
        mutableStateFlow.setValue(elementSubmitEvent);
        return Ue.J_2.a;
    }
}
