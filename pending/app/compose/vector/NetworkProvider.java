/*
 * Declares no methods; it only exposes a companion object and one shared DefaultNetworkProvider
 * instance as constants.
 */
package app.compose.vector;

import provider.DefaultNetworkProvider;

public interface NetworkProvider {
    public static final NetworkProviderCompanion Companion = NetworkProviderCompanion.INSTANCE;
    public static final DefaultNetworkProvider DEFAULT = new DefaultNetworkProvider();
}
