/*
 * Flow that emits nothing: collect returns Unit at once without ever calling the collector.
 */
package flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EmptyFlow implements Flow {
    public static final EmptyFlow INSTANCE = new EmptyFlow();

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
