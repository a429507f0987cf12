/*
 * A lifecycle owner that also supplies its BackPressDispatcher.
 */
package app.activity;

import androidx.lifecycle.LifecycleOwner;

public interface BackPressHost extends LifecycleOwner {
    BackPressDispatcher getOnBackPressedDispatcher();
}
