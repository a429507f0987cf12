/*
 * Sends lifecycle events to one of three behaviors chosen by kind. Kind 0 cancels pending input
 * events on the activity's decor view at ON_STOP. Kind 1 passes owner and event to
 * ComponentActivity.b. Any other kind copies ON_START and ON_STOP into a VisibilityTracker's
 * started flag. The target must match the kind, because each branch casts it without checking.
 */
package app.activity;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import visibility.VisibilityTracker;

// Multi-purpose lifecycle-event lambda; kind selects behavior.
public final class LifecycleEventHandler implements LifecycleEventObserver {
    public final int kind;
    public final Object target; // ComponentActivity (kind 0, 1) or VisibilityTracker (any other kind)

    public LifecycleEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Object t = this.target;
        switch (kind) {
            case 0: {
                // Cancel pending input events once the activity stops.
                int x = ComponentActivity.x;
                Lifecycle.Event ON_STOP =
                    Lifecycle.Event.ON_STOP;
                if (event == ON_STOP) {
                    // A target that is not a ComponentActivity throws ClassCastException here, but
                    // only on ON_STOP, so a mismatch can go unnoticed until the first stop.
                    ComponentActivity a = (ComponentActivity)t;
                    Window w = a.getWindow();
                    if (w != null) {
                        // peekDecorView returns null rather than creating a decor view when none
                        // exists, so a window with no decor skips the cancel.
                        View dv = w.peekDecorView();
                        if (dv != null) {
                            dv.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
            case 1: {
                ComponentActivity.b((ComponentActivity)t, owner, event);
                return;
            }
            default: {
                // Track whether the owner is between ON_START and ON_STOP.
                VisibilityTracker vt = (VisibilityTracker)t;
                Lifecycle.Event ON_START =
                    Lifecycle.Event.ON_START;
                if (event == ON_START) {
                    vt.started = true;
                } else {
                    Lifecycle.Event ON_STOP2 =
                        Lifecycle.Event.ON_STOP;
                    if (event == ON_STOP2) {
                        vt.started = false;
                    }
                }
                return;
            }
        }
    }
}
