/*
 * Delegates to the group class's companion and returns whatever serializer it gives back.
 */
package app.chat.search;

import kotlinx.serialization.KSerializer;

public final class BingSearchSuggestionGroupCompanion {
  public final KSerializer serializer() {
    return BingSearchSuggestionGroup.Companion.serializer();
  }
}
