/*
 * A connectivity check that reports online on every call, whatever the device's actual network
 * state.
 */
package app.compose.vector;

public final class AlwaysConnectedCheck implements ConnectivityCheck {
    @Override
    public final boolean isOnline() {
        return true;
    }
}
