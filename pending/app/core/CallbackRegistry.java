/*
 * Keeps event handlers together with the executor each one should run on, grouped in a map keyed
 * by class. addListener takes this object's lock, creates the inner ConcurrentHashMap for its one
 * fixed key on first use, and then stores handler to executor, so adding the same handler again
 * only replaces its executor.
 */
package app.core;

import defaults.RowState;

import events.EventHandler;
import events.EventPublisher;
import events.NestedSerializerExt23;

import app.animation2.AnimationUtilsKt;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class CallbackRegistry implements NestedSerializerExt23, EventPublisher {
   /**
    * Maps a class to a ConcurrentHashMap of handler to executor; addListener only ever uses
    * AnimationUtilsKt.class as the key.
    */
   public final HashMap listeners;
   public ArrayDeque pendingTasks;
   public final RowState defaultInstance;

   public CallbackRegistry() {
      RowState shared = RowState.INSTANCE;
      HashMap map = new HashMap();
      ArrayDeque queue = new ArrayDeque();
      this.listeners = map;
      this.pendingTasks = queue;
      this.defaultInstance = shared;
   }

   public final void addListener(Executor executor, EventHandler handler) {
      synchronized(this) {
         // Fails fast on a null executor.
         executor.getClass();
         if(!this.listeners.containsKey(AnimationUtilsKt.class)) {
            this.listeners.put(AnimationUtilsKt.class, new ConcurrentHashMap());
         }

         ((ConcurrentHashMap)this.listeners.get(AnimationUtilsKt.class)).put(handler, executor);
      }
   }
}
