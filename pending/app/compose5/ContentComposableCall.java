/*
 * Stores the arguments for one of three composable calls and replays that call when invoked with a
 * composer and a boxed changed value. The variant field picks the target: the first constructor
 * takes it explicitly, and the second fixes it at 2. Every branch sets bit 1 of the stored changed
 * mask, passes it through ComposeUtil.updateFlags, and casts the generic fields to the callee's
 * parameter types. Every branch returns J_2.a.
 */
package app.compose5;

import Ue.J_2;

import app.labels.LabelSet;

import app.material.ContainerSpec;
import app.material.ShapeScheme;
import app.material.ShapedContainers;
import app.material.TargetSpec;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.M1_2;

import app.dispatch4.ComposeUtil;

import kotlin.jvm.functions.Function2;

import app.callbacks.Action;
import app.functions.LambdaBase;

public final class ContentComposableCall implements Function2 {
  /**
   * 0 calls PageComposables.labelRow, 1 calls ShapedContainers.shapedContainer, and any other
   * value calls M1_2.g.
   */
  public final int variant;
  /**
   * The fields are shared across variants, so their runtime types differ by branch. In branch 1,
   * for example, modifier holds a ShapeScheme rather than a Modifier.
   */
  public final Object first;
  public final Object modifier;
  public final Object second;
  /**
   * Typed as LambdaBase but cast to Action in branches 0 and default, and to Function2 in branch
   * 1. A value of the wrong type for the chosen variant fails with ClassCastException inside
   * invoke.
   */
  public final LambdaBase content;
  public final int changed;
  public final int defaultFlags;

  public ContentComposableCall(Object subject,
      Object modifier,
      Object extra,
      LambdaBase lambda,
      int changed,
      int defaultFlags,
      int selector) {
    variant = selector;
    this.first = subject;
    this.modifier = modifier;
    this.second = extra;
    this.content = lambda;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  /**
   * Fixes variant 2, so invoke takes the default branch. The labels, lambda, modifier and fn
   * arguments end up in first, content, modifier and second, which is the order the default branch
   * reads them back in.
   */
  public ContentComposableCall(LabelSet labels,
                       Action lambda,
                       Modifier modifier,
                       Action fn,
                       int changed,
                       int defaultFlags) {
    this.variant = 2;
    this.first = labels;
    this.content = lambda;
    this.modifier = modifier;
    this.second = fn;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override public Object invoke(Object composerArg, Object composer) {
    switch(variant) {
      case 0: {
        ContentComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        int intConst = 1;
        // The second argument must be an Integer, or the unboxing cast throws. Its value is not
        // used afterwards.
        Object indexedSlot = composer;
        ((Integer) indexedSlot).intValue();
        // The OR sets the lowest bit before the update. For example, a stored mask of 6 becomes 7,
        // and 7 stays 7.
        int changedSlot = ComposeUtil.updateFlags(invokeBody.changed | intConst);
        Action body = (Action) invokeBody.content;
        int defaultFlags = invokeBody.defaultFlags;
        java.lang.String label = (java.lang.String) invokeBody.second;
        Modifier mod = (Modifier) invokeBody.modifier;
        PageComposables container = (PageComposables) invokeBody.first;
        // labelRow receives the adjusted mask and the untouched defaultFlags, followed by the
        // composer.
        container.labelRow(label, mod, body, composerHandle, changedSlot, defaultFlags);
        return J_2.a;
      }
      case 1: {
        ContentComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        int intConst = 1;
        Object indexedSlot = composer;
        ((Integer) indexedSlot).intValue();
        int changedSlot = ComposeUtil.updateFlags(invokeBody.changed | intConst);
        int defaultFlags = invokeBody.defaultFlags;
        Function2 body = (Function2) invokeBody.content;
        // Here first must be a ContainerSpec and second a TargetSpec.
        ContainerSpec labels = (ContainerSpec) invokeBody.first;
        ShapeScheme animSpec = (ShapeScheme) invokeBody.modifier;
        TargetSpec selectedTarget = (TargetSpec) invokeBody.second;
        ShapedContainers.shapedContainer(labels, animSpec, selectedTarget, body, composerHandle, changedSlot, defaultFlags);
        return J_2.a;
      }
      default: {
        ContentComposableCall invokeBody = this;
        Composer composerHandle = (Composer) composerArg;
        int intConst = 1;
        Object indexedSlot = composer;
        ((Integer) indexedSlot).intValue();
        int changedSlot = ComposeUtil.updateFlags(invokeBody.changed | intConst);
        int defaultFlags = invokeBody.defaultFlags;
        Action labels = (Action) invokeBody.second;
        Modifier mod = (Modifier) invokeBody.modifier;
        LabelSet sectionLabels = (LabelSet) invokeBody.first;
        Action callback = (Action) invokeBody.content;
        // The arguments go in the order first, content, modifier, second. This differs from the
        // order in which the second constructor's parameters are listed.
        M1_2.g(sectionLabels, callback, mod, labels, composerHandle, changedSlot, defaultFlags);
        return J_2.a;
      }
    }
  }
}
