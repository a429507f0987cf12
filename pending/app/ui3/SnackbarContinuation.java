/*
 * Resume point for a suspended ElementSubmitEvent.showSnackbar call: invokeSuspend keeps the
 * resumed value in result, sets the top bit of label, and re-enters showSnackbar with null data
 * and itself. snackbarData is not touched in this file.
 */
package app.ui3;

import actions.ElementSubmitEvent;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class SnackbarContinuation extends ContinuationImpl {
   public Object result;
   public SnackbarData snackbarData;
   public int label;
   public final ElementSubmitEvent host;

   public SnackbarContinuation(ElementSubmitEvent host, Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= -2147483648;
      return this.host.showSnackbar((SnackbarData)null, this);
   }
}
