/*
 * Contract for state objects that report one expanded flag through isExpanded.
 */
package app.grok;

public interface ExpandableState {
    boolean isExpanded();
}
