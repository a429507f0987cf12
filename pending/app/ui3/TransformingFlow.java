/*
 * Flow that wraps its upstream. Collecting it wraps the downstream collector in a
 * TransformingCollector that carries the transform function, the MutableState and a kind, and then
 * collects upstream into that wrapper. If upstream finishes without suspending it returns Unit;
 * otherwise it returns the suspension marker so the caller suspends as well.
 */
package app.ui3;

import core.Unit;

import coroutines.Continuation;

import flows.BaseFlow;
import flow2.Flow;
import flow2.FlowCollector;

import app.coroutine.CoroutineIntrinsics;

import kotlin.jvm.functions.Function2;

import app.dispatch4.MutableState;

public final class TransformingFlow implements Flow {
   public final int kind;
   public final Flow upstream;
   public final Function2 transform;
   public final MutableState scope;

   public TransformingFlow(Flow upstream, Function2 transform, MutableState scope, int kind) {
      this.kind = kind;
      this.upstream = upstream;
      this.transform = transform;
      this.scope = scope;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation c) {
      switch (this.kind) {
         case 0: {
            MutableState scopeState = this.scope;
            Function2 transformFn = this.transform;
            TransformingCollector wrapper = new TransformingCollector(collector, transformFn, scopeState, 0);
            Object outcome = this.upstream.collect(wrapper, c);
            return outcome != CoroutineIntrinsics.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         // Every kind other than 0 casts upstream to BaseFlow and gives the wrapper kind 1, so an
         // upstream of any other type fails here with ClassCastException.
         default: {
            MutableState scopeState = this.scope;
            Function2 transformFn = this.transform;
            TransformingCollector wrapper = new TransformingCollector(collector, transformFn, scopeState, 1);
            Object outcome = ((BaseFlow)this.upstream).collect(wrapper, c);
            return outcome != CoroutineIntrinsics.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
      }
   }
}
