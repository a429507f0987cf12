/*
 * Launches an activity-result request through a shared ActivityResultRegistry. launch2 first looks
 * up this launcher's key in the registry's codeByKey map to get the request code. It then records
 * the key in the registry's launchedKeys list and hands the code, contract and input to
 * dispatchLaunch. The key has to be in codeByKey before launch2 is called, and unregister passes
 * the same key back to the registry.
 */
package app.activityresult;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Callable to launch activity result calls
 */
public final class LaunchAction extends ResultLauncher {

    /**
     * Picks a branch in launch2, but both branches perform identical steps, so every value gives
     * the same behaviour.
     */
    public final int variant;
    public final ActivityResultRegistry registry;
    public final String key;
    public final t1.b_2 contract;

    public LaunchAction(ActivityResultRegistry registry, String key, t1.b_2 contract, int variant) {
        super();
        this.variant = variant;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch2(Object input) {
        int requestCode;
        switch (this.variant) {
            case 0: {
                ActivityResultRegistry registry = this.registry;
                LinkedHashMap codeByKey = registry.codeByKey;
                String key = this.key;
                Object code = codeByKey.get(key);
                t1.b_2 contract = this.contract;
                // A key with no request code means the launcher is not registered. The launch then
                // fails with an IllegalStateException that names the contract and input, and
                // nothing is dispatched.
                if (code == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Attempting to launch an unregistered ActivityResultLauncher with contract ");
                    sb.append(contract);
                    sb.append(" and input ");
                    sb.append(input);
                    sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    throw new IllegalStateException(sb.toString().toString());
                }
                // The map value is read as a Number and narrowed to int, so a stored Integer 42
                // becomes request code 42.
                requestCode = ((Number) code).intValue();
                ArrayList launchedKeys = registry.launchedKeys;
                // The key is recorded before dispatching. If dispatchLaunch throws, the catch
                // removes one occurrence of the key and rethrows, so a failed launch leaves
                // launchedKeys as it was. Two successful launches add the key twice.
                launchedKeys.add(key);
                try {
                    registry.dispatchLaunch(requestCode, contract, input);
                } catch (Exception e) {
                    launchedKeys.remove(key);
                    throw e;
                }
                break;
            }
            default: {
                ActivityResultRegistry registry = this.registry;
                LinkedHashMap codeByKey = registry.codeByKey;
                String key = this.key;
                Object code = codeByKey.get(key);
                t1.b_2 contract = this.contract;
                if (code == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Attempting to launch an unregistered ActivityResultLauncher with contract ");
                    sb.append(contract);
                    sb.append(" and input ");
                    sb.append(input);
                    sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    throw new IllegalStateException(sb.toString().toString());
                }
                requestCode = ((Number) code).intValue();
                ArrayList launchedKeys = registry.launchedKeys;
                launchedKeys.add(key);
                try {
                    registry.dispatchLaunch(requestCode, contract, input);
                } catch (Exception e) {
                    launchedKeys.remove(key);
                    throw e;
                }
                break;
            }
        }
    }

    public void unregister() {
        this.registry.unregister(this.key);
    }
}
