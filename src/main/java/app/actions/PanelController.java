/*
 * Contract for a panel controller that takes a context and a lifecycle, exposes two state flows,
 * sets range, scale and visibility, and offers a suspend-style readiness wait.
 */
package app.actions;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface PanelController {
    void attachContext(Context context);

    void bindLifecycle(LifecycleOwner owner);

    MutableStateFlow getState();

    MutableStateFlow getStateFlow();

    Object awaitReady(LifecycleOwner owner, Continuation continuation);

    void setRange(long j, long j2);

    void setScale(float f);

    void setVisible(boolean z);
}
