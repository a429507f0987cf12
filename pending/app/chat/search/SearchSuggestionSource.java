package app.chat.search;

public interface SearchSuggestionSource {
  /**
   * Takes a query string and a continuation as its last argument, in suspending style.
   */
  public Object fetchSuggestions(String str, bf.c_2 continuation);
}
