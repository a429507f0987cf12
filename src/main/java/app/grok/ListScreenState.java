/*
 * Data screen state that pairs the expanded flag with a ModelItems value, compared field by field
 * in equals.
 */
package app.grok;

import itemlists.ModelItems;

public final class ListScreenState implements ExpandableState {
    public final boolean expanded;
    public final ModelItems items;

    public ListScreenState(boolean expanded, ModelItems modelItems) {
        this.expanded = expanded;
        this.items = modelItems;
    }

    @Override
    public final boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListScreenState)) {
            return false;
        }
        ListScreenState listScreenState = (ListScreenState) obj;
        if (this.expanded != listScreenState.expanded) {
            return false;
        }
        // items must be non-null, because equals is called on it.
        if (!this.items.equals(listScreenState.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds the list hash to 31 times the flag hash. Boolean.hashCode(true) is 1231, so an
        // expanded state hashes to 38161 plus the list hash.
        return this.items.list.hashCode() + (Boolean.hashCode(this.expanded) * 31);
    }

    @Override
    public final String toString() {
        return "Data(expanded=" + this.expanded + ", items=" + this.items + ")";
    }
}
