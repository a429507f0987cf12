/*
 * Permission status for a denied permission, carrying whether a rationale should be shown. equals,
 * hashCode and toString depend only on that flag, so two DeniedStatus objects with the same flag
 * are interchangeable. toString gives text such as Denied(shouldShowRationale=true).
 */
package app.permission;

public final class DeniedStatus implements PermissionStatus {
    public final boolean shouldShowRationale;

    public DeniedStatus(boolean shouldShowRationale) {
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeniedStatus)) {
            return false;
        }
        DeniedStatus other = (DeniedStatus) o;
        // Compares only the flag, matching hashCode, which hashes only that flag.
        return this.shouldShowRationale == other.shouldShowRationale;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldShowRationale);
    }

    @Override
    public final String toString() {
        boolean rationale = this.shouldShowRationale;
        StringBuilder sb = new StringBuilder("Denied(shouldShowRationale=");
        sb.append(rationale);
        sb.append(')');
        return sb.toString();
    }
}
