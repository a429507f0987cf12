/*
 * Builds one shared m3.d_2 at class load from SearchDefaultContent.INSTANCE, a fixed integer and
 * false.
 */
package app.chat.search;

public abstract class SearchDefaults {
  public static final m3.d_2 defaultRetryPolicy;

  static {
    SearchDefaultContent content = SearchDefaultContent.INSTANCE;
    defaultRetryPolicy = new m3.d_2(666106761, content, false);
  }
}
