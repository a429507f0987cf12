/*
 * Loading variant of ExpandableState, holding one expanded flag with value equality and hashing.
 */
package app.grok;


public final class LoadingState2 implements ExpandableState {

    public final boolean expanded;

    public LoadingState2(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Matches only another LoadingState2 with the same flag; hashCode uses Boolean.hashCode, so
     * equal instances hash alike.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState2)) {
            return false;
        }
        LoadingState2 loadingState = (LoadingState2) other;
        return this.expanded == loadingState.expanded;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.expanded);
    }

    public final String toString() {
        return "Loading(expanded=" + this.expanded + ")";
    }

    @Override // app.grok.ExpandableState
    public final boolean isExpanded() {
        return this.expanded;
    }
}
