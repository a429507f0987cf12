/*
 * No-argument callback that yields a stored string: kind 0 returns the string itself, and any
 * other kind wraps it in a new TextHolder on each call.
 */
package app.ui3;

import callbacks.Callback2;

import text.TextHolder;

public final class TextSupplier implements Callback2 {
   public final int kind;
   public final String text;

   public TextSupplier(String text, int kind) {
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke() {
      Object value;

      switch(this.kind) {
         case 0:
            value = this.text;
            break;
         default:
            String source = this.text;
            value = new TextHolder(source);
      }

      return value;
   }
}
