/*
 * Binder interface that reports a Status back on success or on error.
 */
package app.bridge;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onError(Status status);

    void onSuccess(Status status);
}
