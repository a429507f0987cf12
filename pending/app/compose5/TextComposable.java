/*
 * Renders a stored string through one of two composables, chosen by variant, and skips the work
 * when the composer allows it. Both branches mask the boxed changed value with 3. Only a result of
 * 2 leads to the s_2 check; any other result draws immediately.
 */
package app.compose5;

import Ue.J_2;

import androidx.compose.runtime.Composer;

import app.iconlabels.IconLabels;
import app.icons.IconPresets;

import com.google.android.gms.internal.measurement.i2_2;

import app.dispatch4.s_2;

import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
  public final int variant;
  /**
   * Passed unchanged as the text argument in both branches.
   */
  public final String text;

  /**
   * keyNameSlot becomes the variant. 0 draws IconLabels.IconLabel with IconPresets.defaultIcon,
   * and any other value calls i2_2.h.
   */
  public TextComposable(String text, int keyNameSlot) {
    this.variant = keyNameSlot;
    this.text = text;
  }

  // Skips only when the changed mask says nothing changed and the composer is skipping.
  @Override public Object invoke(Object composer, Object changed) {
    switch(variant) {
      case 0: {
        TextComposable invokeBody = this;
        Composer composerHandle = (Composer) composer;
        int changedValue = 3;
        Object changedBoxed = changed;
        int intValueFromBox = ((Number) changedBoxed).intValue();
        // For example, a changed value of 6 masks to 2 and may skip, while 7 masks to 3 and always
        // draws.
        int maskedChanged = intValueFromBox & changedValue;

        int skip = maskedChanged == 2 ? 1 : 0;
        if (skip != 0) {
          Object rawComposer = composerHandle;
          // The composer is cast to s_2 only on the masked-equals-2 path. When z() returns true,
          // Q() is called and nothing is drawn.
          s_2 composerRef = (s_2) rawComposer;
          boolean isSkipping = composerRef.z();
          if (isSkipping) {
            composerRef.Q();
          } else {
            // The remaining arguments are fixed constants: null, 0L, false, a changed value of 0
            // and 28.
            IconLabels.IconLabel(IconPresets.defaultIcon, invokeBody.text, null, 0L, false, composerHandle, 0, 28);
          }
        } else {
          IconLabels.IconLabel(IconPresets.defaultIcon, invokeBody.text, null, 0L, false, composerHandle, 0, 28);
        }
        return J_2.a;
      }
      default: {
        TextComposable invokeBody = this;
        Composer composerHandle = (Composer) composer;
        int changedValue = 3;
        Object changedBoxed = changed;
        int intValueFromBox = ((Number) changedBoxed).intValue();
        int maskedChanged = intValueFromBox & changedValue;

        int skip = maskedChanged == 2 ? 1 : 0;
        if (skip != 0) {
          Object rawComposer = composerHandle;
          s_2 composerRef = (s_2) rawComposer;
          boolean isSkipping = composerRef.z();
          if (isSkipping) {
            composerRef.Q();
          } else {
            int flags = 0;
            // The same string and composer go to i2_2.h with a flag of 0.
            i2_2.h(invokeBody.text, composerHandle, flags);
          }
        } else {
          int flags = 0;
          i2_2.h(invokeBody.text, composerHandle, flags);
        }
        return J_2.a;
      }
    }
  }
}
