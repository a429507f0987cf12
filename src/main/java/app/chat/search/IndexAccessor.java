/*
 * Turns a list, plus an optional key selector, into a Function1 from an index to a value. The
 * index may be any Number, and intValue truncates it. For example, the long 4294967301 becomes 5,
 * so an index past the int range silently wraps rather than failing. kind only picks among
 * fourteen identical branches, 0 to 12 and a default.
 */
package app.chat.search;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Every kind behaves the same way: it reads the list element at the given index and returns null.
 * With a key selector (the three-argument form) it returns that element's key instead.
 */
public final class IndexAccessor implements Function1 {
  /**
   * Consulted only when keySelector is null; with a selector set, kind is ignored.
   */
  public final int kind;
  public final List first;

  public IndexAccessor(int kind, List list) {
    this.kind = kind;
    this.first = list;
    this.keySelector = null;
  }

  /** A list item's key: the key [keySelector] gives the element at the index (app.statusbar.EffectLambda). */
  public final Function1 keySelector;

  /**
   * Takes the selector before the list. A null selector makes this constructor behave like the
   * two-argument form.
   */
  public IndexAccessor(int kind, Function1 keySelector, List list) {
    this.kind = kind;
    this.keySelector = keySelector;
    this.first = list;
  }

  @Override
  public final Object invoke(Object index) {
    if (this.keySelector != null) {
      return this.keySelector.invoke(this.first.get(((Number) index).intValue()));
    }
    switch (this.kind) {
      case 0:
        ((Number) index).intValue();
        // List.get still runs, so an out-of-range index throws IndexOutOfBoundsException here even
        // though the element is then dropped.
        this.first.get(((Number) index).intValue());
        return null;
      case 1:
        ((Number) index).intValue();
        this.first.get(((Number) index).intValue());
        return null;
      case 2:
        ((Number) index).intValue();
        this.first.get(((Number) index).intValue());
        return null;
      case 3:
        ((Number) index).intValue();
        this.first.get(((Number) index).intValue());
        return null;
      case 4:
        ((Number) index).intValue();
        this.first.get(((Number) index).intValue());
        return null;
      case 5:
        ((Number) index).intValue();
        this.first.get(((Number) index).intValue());
        return null;
      case 6:
        ((Number) index).intValue();
        this.first.get(((Number) index).intValue());
        return null;
      case 7:
        ((Number) index).intValue();
        this.first.get(((Number) index).intValue());
        return null;
      case 8:
        ((Number) index).intValue();
        this.first.get(((Number) index).intValue());
        return null;
      case 9:
        ((Number) index).intValue();
        this.first.get(((Number) index).intValue());
        return null;
      case 10:
        ((Number) index).intValue();
        this.first.get(((Number) index).intValue());
        return null;
      case 11:
        ((Number) index).intValue();
        this.first.get(((Number) index).intValue());
        return null;
      case 12:
        ((Number) index).intValue();
        this.first.get(((Number) index).intValue());
        return null;
      default:
        ((Number) index).intValue();
        this.first.get(((Number) index).intValue());
        return null;
    }
  }
}
