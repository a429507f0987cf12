/*
 * Runnable that holds a call on a HelpCenterWebViewInterface, with a stored argument map, until
 * run is invoked. kind 0 calls the static b helper and any other value calls a; both receive the
 * interface and the same map.
 */
package app.helpcenter.webview;

import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface;

import java.util.Map;

public final class HelpCenterWebViewTask implements Runnable {
    public final int kind;
    public final HelpCenterWebViewInterface webViewInterface;
    public final Map args;

    public HelpCenterWebViewTask(HelpCenterWebViewInterface hcInterface, Map map, int i) {
        this.kind = i;
        this.webViewInterface = hcInterface;
        this.args = map;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Map map = this.args;
                HelpCenterWebViewInterface.b(this.webViewInterface, map);
                return;
            default:
                Map map2 = this.args;
                HelpCenterWebViewInterface.a(this.webViewInterface, map2);
                return;
        }
    }
}
