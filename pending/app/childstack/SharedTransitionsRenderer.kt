/*
 * Renders a screen component inside a shared-element scope by passing it to ComponentScreen with
 * fixed arguments and the caller's modifier.
 */
package app.childstack

import android.os.Build
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.effects.PlatformCapabilities
import app.feature.ScreenComponent
import app.ui.compose.ComponentScreen
import app.ui.theme.SharedElementScope

object SharedTransitionsRenderer {
    @Composable
    operator fun invoke(scope: SharedElementScope, component: ScreenComponent, modifier: Modifier) {
        ComponentScreen(
            scope,
            component,
            PlatformCapabilities(Build.VERSION.SDK_INT >= 31),
            c_2.a(0.0f, 0.0f, 3),
            true,
            modifier
        )
    }
}
