/*
 * Marker type for UI states; its companion is NavDestination.INSTANCE.
 */
package app.ui.state;

@Xf.f_2
public interface UiState {
    public static final NavDestination Companion = NavDestination.INSTANCE;
}
