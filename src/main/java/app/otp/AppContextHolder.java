/*
 * Pairs an Android Context with a PreferenceStore that each holder creates for itself in its
 * constructor.
 */
package app.otp;

import prefs.PreferenceStore;
import android.content.Context;

public final class AppContextHolder {

    public final Context context;
    public final PreferenceStore preferenceStore;

    public AppContextHolder(Context context) {
        PreferenceStore store = new PreferenceStore();
        this.context = context;
        this.preferenceStore = store;
    }
}
