/*
 * Binder proxy that passes its binder, descriptor string and integer straight to ProxyBase.
 */
package app.bridge;

import android.os.IBinder;

import proxies.ProxyBase;

public final class StatusProxy extends ProxyBase {
    public StatusProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
