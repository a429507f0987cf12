/*
 * Stores the arguments of a ConditionalContent call so that the call can be made later as a
 * two-argument function taking a Composer and an Integer. invoke only null-checks the Integer,
 * sets the lowest bit of the stored changed flags, passes the result through
 * ComposeUtil.updateChangedFlags, and then calls ConditionalContent with the saved enabled flag,
 * modifier, content and default flags.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import conditional.ConditionalContentKt;

import core.Unit;

import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;

import app.dispatch4.ComposeUtil;

public final class ComposableContentLambda implements Function2 {
   public final boolean enabled;
   public final Modifier modifier;
   public final ComposableLambda state;
   public final int changedFlags;
   public final int defaultFlags;

   public ComposableContentLambda(boolean enabled, Modifier modifier, ComposableLambda state, int changedFlags, int defaultFlags) {
      this.enabled = enabled;
      this.modifier = modifier;
      this.state = state;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerObj, Object i) {
      Composer composer = (Composer)composerObj;
      ((Integer)i).getClass();
      int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
      ComposableLambda content = this.state;
      int defaults = this.defaultFlags;
      ConditionalContentKt.ConditionalContent(this.enabled, this.modifier, content, composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
