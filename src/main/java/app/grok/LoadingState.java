/*
 * Loading screen state that carries only the expanded flag. withExpanded builds a new instance,
 * and equality and hash code use expanded alone, so two loading states with the same flag are
 * equal. toString prints, for example, Loading(expanded=false).
 */
package app.grok;


public final class LoadingState implements ScreenState {
    public final boolean expanded;

    public LoadingState(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public final ScreenState withExpanded(boolean expanded) {
        return new LoadingState(expanded);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        if (this.expanded != ((LoadingState) obj).expanded) {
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
        return "Loading(expanded=" + this.expanded + ")";
    }
}
