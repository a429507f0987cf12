/*
 * Holds one PermissionViewModelFactory fixed at construction, plus a single static
 * StateHolderCompanion instance.
 */
package R0;

public final class StateHolder {
    public static final StateHolderCompanion Companion = new StateHolderCompanion();
    public final PermissionViewModelFactory state;

    public StateHolder(PermissionViewModelFactory state) {
        this.state = state;
    }
}
