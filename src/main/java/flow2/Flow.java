/*
 * A stream collected by passing a FlowCollector and a continuation to collect.
 */
package flow2;

import kotlin.coroutines.Continuation;

public interface Flow {
    Object collect(FlowCollector flowCollector, Continuation continuation);
}
