package app.activityresult;

/**
 * Mutable holder: fields are public and the getters return them without checks.
 */
public final class RegistryState {
    public t1.k_2 registry;
    public t1.h_2 contract;
    public int requestCode;
    public boolean ready;

    public final t1.h_2 getContract() {
        return this.contract;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final t1.k_2 getRegistry() {
        return this.registry;
    }

    public final boolean isReady() {
        return this.ready;
    }
}
