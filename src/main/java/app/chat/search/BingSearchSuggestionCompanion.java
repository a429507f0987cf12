/*
 * Delegates to the matching suggestion class's companion and returns whatever its serializer()
 * returns.
 */
package app.chat.search;

import kotlinx.serialization.KSerializer;

public final class BingSearchSuggestionCompanion {
  public final KSerializer serializer() {
    return BingSearchSuggestion.Companion.serializer();
  }
}
