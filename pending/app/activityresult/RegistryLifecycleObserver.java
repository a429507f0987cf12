/*
 * Ties result delivery for one registry key to lifecycle events. On start it puts the callback and
 * contract into the registry's callbacks map and delivers any result already held for the key. On
 * stop it removes that callback entry, and on destroy it unregisters the key; other events are
 * ignored.
 */
package app.activityresult;

import android.os.Bundle;

import androidx.lifecycle.B_2;
import androidx.lifecycle.D_2;
import androidx.lifecycle.u_2;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RegistryLifecycleObserver implements B_2 {

    public final ActivityResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final t1.b_2 contract;

    public RegistryLifecycleObserver(ActivityResultRegistry registry, String key, ResultCallback callback, t1.b_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void j(D_2 lifecycleOwner, u_2 event) {
        ActivityResultRegistry registry = this.registry;
        String key = this.key;
        if (u_2.ON_START == event) {
            Map callbacks = registry.callbacks;
            ResultCallback resultCallback = this.callback;
            t1.b_2 contract = this.contract;
            callbacks.put(key, new CallbackEntry(contract, resultCallback));
            LinkedHashMap pendingResults = registry.pendingResults;
            // containsKey is used instead of a null check on get, so a result stored as null is
            // still delivered. The entry is removed before onResult runs, so it is handed over at
            // most once even if the callback throws.
            if (pendingResults.containsKey(key)) {
                Object result = pendingResults.get(key);
                pendingResults.remove(key);
                resultCallback.onResult(result);
            }
            Bundle savedState = registry.savedState;
            PendingResult pendingResult = (PendingResult) M1_2.t(savedState, key, PendingResult.class);
            // A saved PendingResult for the key is removed from savedState, and its resultCode and
            // data go through the contract's parseResult before reaching the callback. This can
            // happen in the same start as the pendingResults delivery above.
            if (pendingResult != null) {
                savedState.remove(key);
                resultCallback.onResult(contract.parseResult(pendingResult.resultCode, pendingResult.data));
            }
        } else if (u_2.ON_STOP == event) {
            // Only the callback entry is dropped; pendingResults and savedState are left
            // untouched.
            registry.callbacks.remove(key);
        } else if (u_2.ON_DESTROY == event) {
            registry.unregister(key);
        }
    }
}
