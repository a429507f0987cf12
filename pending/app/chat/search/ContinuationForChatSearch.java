/*
 * Continuation frame for NavDestination.searchChat. On resume it stores the result, sets the sign
 * bit of label, and calls searchChat again with itself as the continuation.
 */
package app.chat.search;

public final class ContinuationForChatSearch extends bf.c_2 {
  public int label;

  public Object result;

  public final NavDestination owner;

  public ContinuationForChatSearch(NavDestination owner, bf.c_2 continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return NavDestination.searchChat(this.owner, this);
  }
}
