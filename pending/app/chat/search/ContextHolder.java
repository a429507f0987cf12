/*
 * Holds one IntercomContext, set in the constructor and exposed as a final public field.
 */
package app.chat.search;

import app.intercom.state.IntercomContext;

public final class ContextHolder {
  public final IntercomContext context;

  public ContextHolder(IntercomContext context) {
    this.context = context;
  }
}
