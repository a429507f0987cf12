package app.chat.search;

public interface SearchSuggestionSource {
  /**
   * Takes a query string and a continuation as its last argument, in suspending style.
   */
  public Object fetchSuggestions(String str, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);
}
