/*
 * Answers each non-null URI with a one-element list holding Proxy.NO_PROXY; it keeps no fields, so
 * one shared INSTANCE serves every caller.
 */
package app.net.proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/** Proxy selector that always connects directly. */
public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    /**
     * Failures are ignored because there is no proxy state to update.
     */
    @Override
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }

    @Override
    public final List select(URI uri) {
        if (uri != null) {
            return kotlin.collections.CollectionsKt.listOf(Proxy.NO_PROXY);
        }
        // Null is rejected with IllegalArgumentException, matching the ProxySelector.select
        // contract.
        throw new IllegalArgumentException("uri must not be null");
    }
}
