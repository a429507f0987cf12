/*
 * Flow over a MutableStateFlow that hands each collector to the source wrapped in a FlowForwarder.
 * variant is fixed at construction and selects the number the forwarder is built with: 0, 9, 12 or
 * 14 for variants 0, 1, 2 and anything else.
 */
package app.actions;

import app.continuations.Continuation;

import app.coroutine.CoroutineIntrinsics;

import flow2.Flow;
import flow2.FlowCollector;
import flow2.MutableStateFlow;

public final class SwitchFlowCollector implements Flow {
    public final int variant;
    /**
     * Shared by every collector; each collect call builds a new forwarder around its collector.
     */
    public final MutableStateFlow source;

    public SwitchFlowCollector(MutableStateFlow mutableStateFlow, int i) {
        this.variant = i;
        this.source = mutableStateFlow;
    }

    // Each variant wraps the collector in a differently configured FlowForwarder.
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                FlowForwarder forwarder = new FlowForwarder(collector, 0);
                // Collection is started on the source, and the suspended marker is returned
                // whatever collect returns.
                this.source.collect(forwarder, continuation);
                return CoroutineIntrinsics.COROUTINE_SUSPENDED;
            case 1:
                FlowForwarder forwarder2 = new FlowForwarder(collector, 9);
                this.source.collect(forwarder2, continuation);
                return CoroutineIntrinsics.COROUTINE_SUSPENDED;
            case 2:
                FlowForwarder forwarder3 = new FlowForwarder(collector, 12);
                this.source.collect(forwarder3, continuation);
                return CoroutineIntrinsics.COROUTINE_SUSPENDED;
            default:
                FlowForwarder forwarder4 = new FlowForwarder(collector, 14);
                this.source.collect(forwarder4, continuation);
                return CoroutineIntrinsics.COROUTINE_SUSPENDED;
        }
    }
}
