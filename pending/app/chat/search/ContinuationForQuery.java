/*
 * Continuation frame for NavDestination.query that keeps query and stage as fields. invokeSuspend
 * records the resumed value, sets label's sign bit, and calls query again with null, 0 and itself.
 */
package app.chat.search;

public final class ContinuationForQuery extends bf.c_2 {
  public int label;

  public String query;

  public int stage;

  public Object value;

  public final NavDestination owner;

  public ContinuationForQuery(NavDestination owner, bf.c_2 continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.value = result;
    this.label |= Integer.MIN_VALUE;
    return NavDestination.query(this.owner, null, 0, this);
  }
}
