/*
 * Captures the arguments of one of eight screen-level composable calls as a kind code plus seven
 * untyped slots, and replays that call when invoked. Each typed constructor fixes kind and puts
 * its parameters into slots in its own order. The general constructor takes kind from the caller
 * and fills the slots by position. Invoke casts the slots back to the types its target expects, so
 * a constructor and its branch must agree on which value sits in which slot.
 */
package app.ui.components;

import input.InputState;

import appearance.UiModel;

import text.TextSpec;

import base.UnitValue;

import lists.ListState;

import layout.LayoutSpacing;
import layout.LayoutScope;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import events.EventSink;

import runtime.ChangedFlags;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import styling.CornerStyle;

import graphics.ColorValue;

import insets.InsetConfig;
import insets.InsetValues;

/** Restarts one of several screen composables, selected by {@link #kind}, with its captured arguments. */
public final class ScreenRestart implements Function2 {
  /**
   * Selects the target in invoke: 0 prompt card, 1 image, 2 editor, 3 feed item, 4 image screen, 5
   * sheet, 6 feed list, and 7 or any other value the badge.
   */
  public final int kind;
  /**
   * The slots' meaning depends on kind. Seventh holds the Modifier for every kind except 5, where
   * it holds the content block and there is no modifier.
   */
  public final Object first;
  public final Object fourth;
  public final Object fifth;
  public final Object sixth;
  public final Object second;
  public final Object third;
  public final Object seventh;
  /**
   * Flag word from the original call; every branch of invoke replays it with bit 0 set.
   */
  public final int changed;

  public ScreenRestart(
      dialogs.DialogState first,
      Function1 function,
      callbacks.Action action,
      callbacks.Action secondAction,
      String title,
      String message,
      lambdas.ComposableBlock content,
      int changed) {
    // Sheet call (kind 5): title and message go into second and third, while the function and both
    // actions fill fourth to sixth, in the order case 5 reads them.
    kind = 5;
    this.first = first;
    fourth = function;
    fifth = action;
    sixth = secondAction;
    second = title;
    third = message;
    seventh = content;
    this.changed = changed;
  }

  public ScreenRestart(
      UiModel first,
      ListState listState,
      Function1 function,
      InputState inputState,
      InsetValues insetValues,
      Modifier modifier,
      Function2 content,
      int changed) {
    // Editor call (kind 2): content goes to sixth and the modifier to seventh, the reverse of
    // their parameter order.
    kind = 2;
    this.first = first;
    second = listState;
    third = function;
    fourth = inputState;
    fifth = insetValues;
    seventh = modifier;
    sixth = content;
    this.changed = changed;
  }

  public ScreenRestart(
      UiModel first,
      LayoutScope scope,
      media.MediaItem item,
      EventSink sink,
      InsetConfig insetConfig,
      callbacks.Action action,
      Modifier modifier,
      int changed) {
    // Feed item call (kind 3): the action is stored in fifth and insetConfig in sixth, the reverse
    // of the parameter order, and case 3 reads them back the same way.
    kind = 3;
    this.first = first;
    second = scope;
    third = item;
    fourth = sink;
    sixth = insetConfig;
    fifth = action;
    seventh = modifier;
    this.changed = changed;
  }

  public ScreenRestart(
      Modifier modifier,
      assets.AssetRef first,
      Integer count,
      fonts.FontSpec fontSpec,
      ColorValue color,
      Integer secondCount,
      CornerStyle cornerStyle,
      int changed) {
    // Badge call (kind 7): the leading modifier parameter goes to seventh, and the rest fill first
    // to sixth in order.
    kind = 7;
    seventh = modifier;
    this.first = first;
    second = count;
    third = fontSpec;
    fourth = color;
    fifth = secondCount;
    sixth = cornerStyle;
    this.changed = changed;
  }

  public ScreenRestart(
      app.imagefeed2.ImageSource first,
      Modifier modifier,
      images.ImageOptions options,
      align.AlignmentSpec alignment,
      scale.ScaleMode scaleMode,
      TextSpec textSpec,
      Function1 function,
      int changed) {
    // Image call (kind 1): the modifier, the second parameter, moves to seventh, and the later
    // parameters fill second through sixth.
    kind = 1;
    this.first = first;
    seventh = modifier;
    second = options;
    third = alignment;
    fourth = scaleMode;
    fifth = textSpec;
    sixth = function;
    this.changed = changed;
  }

  public ScreenRestart(
      Object first,
      Object second,
      Object third,
      Object fourth,
      Object fifth,
      base.FunctionBase sixth,
      Modifier modifier,
      int changed,
      int kind) {
    // Kinds 0, 4 and 6 can only be set here, since every other constructor hardcodes 5, 2, 3, 7 or
    // 1. The caller must store values whose types match the casts in the chosen branch, or invoke
    // throws ClassCastException.
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    seventh = modifier;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // In every branch the incoming flags are only checked to be an Integer, and the captured flags
    // are used instead.
    switch (kind) {
      case 0:
        {
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          int updatedFlags = ChangedFlags.update(changed | 1);
          prompts.PromptItem item = (prompts.PromptItem) this.first;
          callbacks.Action action = (callbacks.Action) sixth;
          Modifier modifier = (Modifier) seventh;
          PromptCards.card(
              item,
              (String) second,
              (String) third,
              (String) fourth,
              (callbacks.Action) fifth,
              action,
              modifier,
              composer,
              updatedFlags);
          return UnitValue.INSTANCE;
        }
      case 1:
        {
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          int updatedFlags = ChangedFlags.update(changed | 1);
          app.imagefeed2.ImageSource source = (app.imagefeed2.ImageSource) this.first;
          TextSpec textSpec = (TextSpec) fifth;
          Function1 function = (Function1) sixth;
          // The modifier from seventh is passed second, right after the source, following the kind
          // 1 constructor's parameter order.
          imaging.ImageViews.image(
              source,
              (Modifier) seventh,
              (images.ImageOptions) second,
              (align.AlignmentSpec) third,
              (scale.ScaleMode) fourth,
              textSpec,
              function,
              composer,
              updatedFlags);
          return UnitValue.INSTANCE;
        }
      case 2:
        {
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          int updatedFlags = ChangedFlags.update(changed | 1);
          InsetValues insetValues = (InsetValues) fifth;
          Modifier modifier = (Modifier) seventh;
          Function2 function = (Function2) sixth;
          editor.EditorViews.editor(
              (UiModel) this.first,
              (ListState) second,
              (Function1) third,
              (InputState) fourth,
              insetValues,
              modifier,
              function,
              composer,
              updatedFlags);
          return UnitValue.INSTANCE;
        }
      case 3:
        {
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          int updatedFlags = ChangedFlags.update(changed | 1);
          media.MediaItem item = (media.MediaItem) third;
          EventSink sink = (EventSink) fourth;
          callbacks.Action action = (callbacks.Action) fifth;
          Modifier modifier = (Modifier) seventh;
          feed.FeedViews.feedItem(
              (UiModel) this.first,
              (LayoutScope) second,
              item,
              sink,
              (InsetConfig) sixth,
              action,
              modifier,
              composer,
              updatedFlags);
          return UnitValue.INSTANCE;
        }
      case 4:
        {
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          int updatedFlags = ChangedFlags.update(changed | 1);
          Function1 function = (Function1) sixth;
          Modifier modifier = (Modifier) seventh;
          // Kind 4 slots hold the layout state, a Function1, a Function2 and a focus handle in
          // second to fifth.
          ai.x.grok.image.ui.internal.ImageScreens.screen(
              (UiModel) this.first,
              (layout.LayoutState) second,
              (Function1) third,
              (Function2) fourth,
              (focus.FocusHandle) fifth,
              function,
              modifier,
              composer,
              updatedFlags);
          return UnitValue.INSTANCE;
        }
      case 5:
        {
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          int updatedFlags = ChangedFlags.update(changed | 1);
          lambdas.ComposableBlock content = (lambdas.ComposableBlock) seventh;
          sheets.SheetViews.sheet(
              (dialogs.DialogState) this.first,
              (Function1) fourth,
              (callbacks.Action) fifth,
              (callbacks.Action) sixth,
              (String) second,
              (String) third,
              content,
              composer,
              updatedFlags);
          return UnitValue.INSTANCE;
        }
      case 6:
        {
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          int updatedFlags = ChangedFlags.update(changed | 1);
          scroll.ScrollPosition position = (scroll.ScrollPosition) fourth;
          Function1 function = (Function1) sixth;
          Modifier modifier = (Modifier) seventh;
          // Kind 6 keeps the gallery item in first, not a UiModel, and the UiModel in second.
          feed.FeedViews.feedList(
              (gallery.GalleryItem) this.first,
              (UiModel) second,
              (LayoutSpacing) third,
              position,
              (Function1) fifth,
              function,
              modifier,
              composer,
              updatedFlags);
          return UnitValue.INSTANCE;
        }
      // Reached for kind 7 and for any kind outside 0 to 6. The badge arguments are read in the
      // same order the kind 7 constructor stored them.
      default:
        {
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          int updatedFlags = ChangedFlags.update(changed | 1);
          Integer secondCount = (Integer) fifth;
          CornerStyle cornerStyle = (CornerStyle) sixth;
          badges.BadgeViews.badge(
              (Modifier) seventh,
              (assets.AssetRef) this.first,
              (Integer) second,
              (fonts.FontSpec) third,
              (ColorValue) fourth,
              secondCount,
              cornerStyle,
              composer,
              updatedFlags);
          return UnitValue.INSTANCE;
        }
    }
  }
}
