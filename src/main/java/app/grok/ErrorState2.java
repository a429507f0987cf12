/*
 * Error screen state that carries only the expanded flag. withExpanded returns a new instance
 * rather than changing this one. Equality and hash code depend on expanded alone, so two errors
 * with the same flag are equal. toString prints, for example, Error(expanded=true).
 */
package app.grok;


public final class ErrorState2 implements ScreenState {
    public final boolean expanded;

    public ErrorState2(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public final ScreenState withExpanded(boolean expanded) {
        return new ErrorState2(expanded);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState2)) {
            return false;
        }
        if (this.expanded != ((ErrorState2) obj).expanded) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.expanded);
    }

    @Override
    public final String toString() {
        return "Error(expanded=" + this.expanded + ")";
    }
}
