/*
 * Holds a mutable value alongside a z0_2 store reference.
 */
package app.activity;

import androidx.lifecycle.z0_2;

public final class SavedValueHolder {
    public Object value;
    public z0_2 store;
}
