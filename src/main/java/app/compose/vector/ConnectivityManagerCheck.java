/*
 * Reports online only when the currently active network exists and advertises internet capability;
 * the state is read fresh from the ConnectivityManager on each call, so nothing is cached between
 * checks.
 */
package app.compose.vector;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class ConnectivityManagerCheck implements ConnectivityCheck {
    public final ConnectivityManager connectivityManager;

    public ConnectivityManagerCheck(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean isOnline() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        // With no active network, getActiveNetwork returns null and getNetworkCapabilities then
        // returns null, which reads as offline.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // 12 = NetworkCapabilities.NET_CAPABILITY_INTERNET
        return networkCapabilities != null && networkCapabilities.hasCapability(12);
    }
}
