/*
 * Keeps one FollowUpEvent passed at construction. The static Companion is a MessageActionEvent
 * shared by all instances.
 */
package app.chat.search;

public final class SuggestionHolder {
  public static final MessageActionEvent Companion = new MessageActionEvent();
  public final FollowUpEvent suggestions;

  public SuggestionHolder(FollowUpEvent suggestions) {
    this.suggestions = suggestions;
  }
}
