/*
 * Wraps one RowState given at construction, beside a static RegistryCompanion created once at
 * class load.
 */
package app.imagefeed.network;

public final class PermissionRegistry {
    public static final RegistryCompanion Companion = new RegistryCompanion();
    public final RowState rowState;

    public PermissionRegistry(RowState rowState) {
        this.rowState = rowState;
    }
}
