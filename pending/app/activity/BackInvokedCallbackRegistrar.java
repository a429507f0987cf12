/*
 * Lifecycle observer that reacts only to ON_CREATE. There it fetches the activity's
 * OnBackInvokedDispatcher through BackDispatcherHelper, stores it on the BackPressDispatcher, and
 * re-runs updateCallbackRegistration with that dispatcher's own registrationState. All other
 * events are ignored.
 */
package app.activity;

import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import compat.BackDispatcherHelper;

public final class BackInvokedCallbackRegistrar implements LifecycleEventObserver {
    public final BackPressDispatcher callback;
    public final ComponentActivity activity;

    public BackInvokedCallbackRegistrar(ComponentActivity activity, BackPressDispatcher callback) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int x = ComponentActivity.x;
        // ON_CREATE: hand over the activity's OnBackInvokedDispatcher and refresh the callback registration.
        if (event == Lifecycle.Event.ON_CREATE) {
            OnBackInvokedDispatcher dispatcher = BackDispatcherHelper.getDispatcher(this.activity);
            // The dispatcher is stored before the update call, so the update runs with the newly
            // fetched dispatcher in place.
            this.callback.invokedDispatcher = dispatcher;
            this.callback.updateCallbackRegistration(this.callback.registrationState);
        }
    }
}
