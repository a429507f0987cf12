/*
 * Error variant of ExpandableState, with value equality over its single expanded flag.
 */
package app.grok;


public final class ErrorState3 implements ExpandableState {

    public final boolean expanded;

    public ErrorState3(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Equal only to another ErrorState3 with the same flag, so an ErrorState3 and a LoadingState2
     * never compare equal, even when both are expanded.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState3)) {
            return false;
        }
        ErrorState3 errorState = (ErrorState3) other;
        return this.expanded == errorState.expanded;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.expanded);
    }

    /**
     * Prints Error(expanded=true) for an expanded instance.
     */
    public final String toString() {
        return "Error(expanded=" + this.expanded + ")";
    }

    @Override // app.grok.ExpandableState
    public final boolean isExpanded() {
        return this.expanded;
    }
}
