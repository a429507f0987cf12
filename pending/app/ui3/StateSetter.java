/*
 * FlowCollector that writes each emitted value into a shared state holder and returns Unit without
 * suspending. All three kind branches do the same thing, casting state to MessageType and calling
 * setValue, so kind does not change the outcome. A state that is not a MessageType fails with
 * ClassCastException on the first emit.
 */
package app.ui3;

import core.Unit;

import coroutines.Continuation;

import flow2.FlowCollector;

import state.EnterPhoneSubtaskCompanion;
import state.MessageType;

public final class StateSetter implements FlowCollector {
   public final int kind;
   public final EnterPhoneSubtaskCompanion state;

   public StateSetter(EnterPhoneSubtaskCompanion state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Object result;
      switch(this.kind) {
         case 0:
            ((MessageType)this.state).setValue(value);
            result = Unit.INSTANCE;
            break;
         case 1:
            ((MessageType)this.state).setValue(value);
            result = Unit.INSTANCE;
            break;
         default:
            ((MessageType)this.state).setValue(value);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
