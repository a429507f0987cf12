/*
 * Holds one TransformingFlow, assigned once in the constructor and read through a public final
 * field.
 */
package app.chat.search;

import app.chat2.TransformingFlow;

public final class TextSearchHolder {
  public final TransformingFlow textSearch;

  public TextSearchHolder(TransformingFlow textSearch) {
    this.textSearch = textSearch;
  }
}
