/*
 * Callback interface that receives a Bundle result together with a String.
 */
package app.callback;

import android.os.Bundle;

public interface BundleKeyCallback {
    void onResultWithKey(Bundle bundle, String str);
}
