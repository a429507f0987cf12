/*
 * Contract for asking whether the device is online, with a shared always-online instance available
 * as a constant.
 */
package app.compose.vector;

public interface ConnectivityCheck {
    public static final ConnectivityCheckCompanion Companion = ConnectivityCheckCompanion.INSTANCE;
    public static final AlwaysConnectedCheck instance = new AlwaysConnectedCheck();

    boolean isOnline();
}
