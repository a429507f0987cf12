/*
 * Value object for a snackbar holding message text, an action label, the action to run, and an
 * onResult callback that the constructor always creates itself. equals compares all four fields in
 * order, hashCode folds the same four together, and toString lists each of them by name.
 */
package app.ui3;

import app.chat.ArityOneDispatcher;

import com.google.android.gms.internal.measurement.G2_2;

import ui.dropdown.SwitchingRunnable;

import kotlin.jvm.functions.Function1;

public final class SnackbarData {
   public final String message;
   public final String actionLabel;
   public final SwitchingRunnable action;
   public final Function1 onResult;

   public SnackbarData(String message, String actionLabel, SwitchingRunnable action) {
      // Each instance gets its own new dispatcher, so two snackbars with equal text and action are
      // equal only if ArityOneDispatcher's own equals treats separate instances as equal.
      ArityOneDispatcher resultHandler = new ArityOneDispatcher(11);
      this.message = message;
      this.actionLabel = actionLabel;
      this.action = action;
      this.onResult = resultHandler;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SnackbarData)) {
         return false;
      } else {
         SnackbarData data = (SnackbarData)other;
         // Fields are compared by calling equals on this object's values, so a null message, label
         // or action here throws NullPointerException instead of returning false.
         if(!this.message.equals(data.message)) {
            return false;
         } else if(!this.actionLabel.equals(data.actionLabel)) {
            return false;
         } else if(!this.action.equals(data.action)) {
            return false;
         } else if(!this.onResult.equals(data.onResult)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // G2_2.d receives the message hash times 31, the multiplier 31 and the label; its result is
      // then folded in as (base + action hash) * 31 + onResult hash.
      int base = G2_2.d(31 * this.message.hashCode(), 31, this.actionLabel);
      int actionHash = this.action.hashCode();
      int resultHash = this.onResult.hashCode();
      return resultHash + (actionHash + base) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SnackbarData(message=");
      builder.append(this.message);
      builder.append(", actionLabel=");
      builder.append(this.actionLabel);
      builder.append(", action=");
      builder.append(this.action);
      builder.append(", onResult=");
      builder.append(this.onResult);
      builder.append(")");
      return builder.toString();
   }
}
