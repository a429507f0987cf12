package app.actions;

import android.content.Context;

import androidx.lifecycle.D_2;

import app.continuations.Continuation;

import flow2.MutableStateFlow;

/**
 * Offers both getState and getStateFlow; implementations decide whether they return the same flow.
 */
public interface PanelController {
    void attachContext(Context context);

    void bindLifecycle(D_2 owner);

    MutableStateFlow getState();

    MutableStateFlow getStateFlow();

    Object awaitReady(D_2 owner, Continuation continuation);

    void setRange(long j, long j2);

    void setScale(float f);

    void setVisible(boolean z);
}
