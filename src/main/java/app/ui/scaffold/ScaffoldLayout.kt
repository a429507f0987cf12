/*
 * Wraps Material's Scaffold in a Box that puts a background underneath and an overlay host on top,
 * and styles snackbars with the theme's colours. The theme's colour values are wrapped with
 * Color() wherever they are used.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.currentThemeColors
import androidx.compose.ui.graphics.Color

/** A snackbar of the app's scaffold, in the theme's colours. */
@Composable
fun AppSnackbar(data: SnackbarData) {
    // The container and content colours come from the theme's cell background and primary text,
    // not from Material's defaults.
    val colors = currentThemeColors()
    // The snackbar draws the given data with those two colours.
    Snackbar(data, containerColor = Color(colors.cellBackground), contentColor = Color(colors.primaryText))
}

/**
 * The app's scaffold: [background] behind everything, Material's scaffold with the bars, snackbar
 * host and button in the given [windowInsets] (the hidden bars' insets left out by the caller), and
 * the overlay host over it. [hideStatusBar] and [hideNavigationBar] are already applied to the
 * insets and the system bars.
 */
@Composable
fun ScaffoldLayout(
    modifier: Modifier,
    background: @Composable () -> Unit,
    hideStatusBar: Boolean,
    hideNavigationBar: Boolean,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    snackbarHost: @Composable () -> Unit,
    floatingActionButton: @Composable () -> Unit,
    floatingActionButtonPosition: FabPosition,
    overlay: @Composable () -> Unit,
    overlayHost: @Composable () -> Unit,
    windowInsets: WindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Children stack in order: background, scaffold, overlay host. Each one draws over those
    // before it.
    Box(modifier) {
        // Drawn first; the scaffold's container colour covers it wherever that colour is opaque.
        background()
        Scaffold(
            topBar = topBar,
            bottomBar = bottomBar,
            snackbarHost = snackbarHost,
            floatingActionButton = floatingActionButton,
            floatingActionButtonPosition = floatingActionButtonPosition,
            containerColor = Color(currentThemeColors().appBackground),
            contentWindowInsets = windowInsets,
            content = content,
        )
        // Drawn last, above the bars and the content, so overlays can cover the whole scaffold.
        overlayHost()
    }
}
