/*
 * Draws an icon label from stored conversation row data when invoked with a composer and a boxed
 * changed value. The five switch branches are identical: each masks the changed value with 3. Only
 * when that gives 2 does it ask ComposerImpl whether it is skipping, and if so it calls
 * skipToGroupEnd instead of drawing. Every branch returns Unit.INSTANCE.
 */
package app.compose5;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.ui.components.IconLabels;
import conversation.ConversationRowData;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class StateComposable implements Function2 {
  public final int variant;
  /**
   * Passed as the first argument of IconLabels.IconLabel in every branch.
   */
  public final ConversationRowData state;

  /**
   * keyNameSlot becomes the variant. Values 0 to 3 and any other value reach identical code.
   */
  public StateComposable(ConversationRowData state, int keyNameSlot) {
    this.variant = keyNameSlot;
    this.state = state;
  }

  // Every variant renders the same icon label; it skips only when the changed
  // mask says nothing changed and the composer is skipping.
  @Override public Object invoke(Object composer, Object changed) {
    switch(variant) {
      case 0: {
        StateComposable invokeBody = this;
        Composer composerHandle = (Composer) composer;
        int changedValue = 3;
        Object changedBoxed = changed;
        int intValueFromBox = ((Number) changedBoxed).intValue();
        // For example, changed 10 masks to 2 and takes the skip check, while changed 1 masks to 1
        // and draws directly.
        int maskedChanged = intValueFromBox & changedValue;

        int skip = maskedChanged == 2 ? 1 : 0;
        if (skip != 0) {
          Object rawComposer = composerHandle;
          // The composer must be a ComposerImpl on this path, or the cast throws. On the
          // direct-draw path no cast happens.
          ComposerImpl composerRef = (ComposerImpl) rawComposer;
          boolean isSkipping = composerRef.getSkipping();
          if (isSkipping) {
            // Skipping leaves the group unrendered for this pass.
            composerRef.skipToGroupEnd();
          } else {
            // The other arguments are fixed constants: two nulls, 0L, false, 48 and 28.
            IconLabels.IconLabel(invokeBody.state, null, null, 0L, false, composerHandle, 48, 28);
          }
        } else {
          // Reached when the masked value is 0, 1 or 3, with no skip check at all.
          IconLabels.IconLabel(invokeBody.state, null, null, 0L, false, composerHandle, 48, 28);
        }
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        StateComposable invokeBody = this;
        Composer composerHandle = (Composer) composer;
        int changedValue = 3;
        Object changedBoxed = changed;
        int intValueFromBox = ((Number) changedBoxed).intValue();
        // Same masking as branch 0: only a masked value of 2 consults the composer.
        int maskedChanged = intValueFromBox & changedValue;

        int skip = maskedChanged == 2 ? 1 : 0;
        if (skip != 0) {
          Object rawComposer = composerHandle;
          ComposerImpl composerRef = (ComposerImpl) rawComposer;
          // getSkipping is read from the cast ComposerImpl; if it is false the label is drawn
          // anyway.
          boolean isSkipping = composerRef.getSkipping();
          if (isSkipping) {
            composerRef.skipToGroupEnd();
          } else {
            IconLabels.IconLabel(invokeBody.state, null, null, 0L, false, composerHandle, 48, 28);
          }
        } else {
          IconLabels.IconLabel(invokeBody.state, null, null, 0L, false, composerHandle, 48, 28);
        }
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        StateComposable invokeBody = this;
        Composer composerHandle = (Composer) composer;
        int changedValue = 3;
        Object changedBoxed = changed;
        int intValueFromBox = ((Number) changedBoxed).intValue();
        // The mask keeps only the two lowest bits of the boxed Number, so higher bits never affect
        // the decision.
        int maskedChanged = intValueFromBox & changedValue;

        int skip = maskedChanged == 2 ? 1 : 0;
        if (skip != 0) {
          Object rawComposer = composerHandle;
          ComposerImpl composerRef = (ComposerImpl) rawComposer;
          // A non-ComposerImpl composer fails here only when masked equals 2.
          boolean isSkipping = composerRef.getSkipping();
          if (isSkipping) {
            composerRef.skipToGroupEnd();
          } else {
            IconLabels.IconLabel(invokeBody.state, null, null, 0L, false, composerHandle, 48, 28);
          }
        } else {
          IconLabels.IconLabel(invokeBody.state, null, null, 0L, false, composerHandle, 48, 28);
        }
        return kotlin.Unit.INSTANCE;
      }
      case 3: {
        StateComposable invokeBody = this;
        Composer composerHandle = (Composer) composer;
        int changedValue = 3;
        Object changedBoxed = changed;
        int intValueFromBox = ((Number) changedBoxed).intValue();
        // Identical logic to the earlier branches; variant 3 has no special behaviour.
        int maskedChanged = intValueFromBox & changedValue;

        int skip = maskedChanged == 2 ? 1 : 0;
        if (skip != 0) {
          Object rawComposer = composerHandle;
          ComposerImpl composerRef = (ComposerImpl) rawComposer;
          boolean isSkipping = composerRef.getSkipping();
          if (isSkipping) {
            composerRef.skipToGroupEnd();
          } else {
            IconLabels.IconLabel(invokeBody.state, null, null, 0L, false, composerHandle, 48, 28);
          }
        } else {
          IconLabels.IconLabel(invokeBody.state, null, null, 0L, false, composerHandle, 48, 28);
        }
        return kotlin.Unit.INSTANCE;
      }
      default: {
        StateComposable invokeBody = this;
        Composer composerHandle = (Composer) composer;
        int changedValue = 3;
        Object changedBoxed = changed;
        int intValueFromBox = ((Number) changedBoxed).intValue();
        // Any variant outside 0 to 3, including negatives, uses this branch.
        int maskedChanged = intValueFromBox & changedValue;

        int skip = maskedChanged == 2 ? 1 : 0;
        if (skip != 0) {
          Object rawComposer = composerHandle;
          ComposerImpl composerRef = (ComposerImpl) rawComposer;
          boolean isSkipping = composerRef.getSkipping();
          if (isSkipping) {
            // skipToGroupEnd is the only action taken when skipping.
            composerRef.skipToGroupEnd();
          } else {
            IconLabels.IconLabel(invokeBody.state, null, null, 0L, false, composerHandle, 48, 28);
          }
        } else {
          IconLabels.IconLabel(invokeBody.state, null, null, 0L, false, composerHandle, 48, 28);
        }
        // Unit.INSTANCE is returned whether or not the label was drawn.
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
