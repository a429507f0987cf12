/*
 * Mutable holder for a registry, a contract, a request code and a ready flag. The fields are
 * public and written directly while the getters only read them, so requestCode starts at 0 and
 * ready at false until set.
 */
package app.activityresult;

public final class RegistryState {
    public androidx.activity.result.ActivityResultRegistry registry;
    public androidx.activity.result.contract.ActivityResultContract contract;
    public int requestCode;
    public boolean ready;

    public final androidx.activity.result.contract.ActivityResultContract getContract() {
        return this.contract;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final androidx.activity.result.ActivityResultRegistry getRegistry() {
        return this.registry;
    }

    public final boolean isReady() {
        return this.ready;
    }
}
