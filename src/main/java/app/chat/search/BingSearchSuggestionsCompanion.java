/*
 * Returns the singleton INSTANCE of the suggestions serializer directly, without asking a
 * companion.
 */
package app.chat.search;

import kotlinx.serialization.KSerializer;

public final class BingSearchSuggestionsCompanion {
  public final KSerializer serializer() {
    return BingSearchSuggestionsSerializer.INSTANCE;
  }
}
