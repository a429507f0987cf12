/*
 * Screen state that reports whether it is expanded; withExpanded gives the state with that flag
 * replaced.
 */
package app.grok;

public interface ScreenState {
    boolean isExpanded();

    ScreenState withExpanded(boolean expanded);
}
