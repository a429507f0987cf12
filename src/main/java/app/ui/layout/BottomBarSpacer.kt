/*
 * Provides a spacer as tall as the navigation bar's inset, and a holder for an overlay's position.
 */
package app.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/** Space for the system's navigation bar below a screen's bottom controls. */
@Composable
fun BottomBarSpacer() = Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))

/** Where an overlay is drawn: the place its host reports (window pixels, from the top left). */
class OverlayAnchor {
    // Backed by Compose state, so code that reads offset during composition or layout updates when
    // the host writes a new value. It starts at zero, the top left.
    var offset by mutableStateOf(IntOffset.Zero)
}
