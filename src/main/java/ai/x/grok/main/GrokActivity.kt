/*
 * Builds the root component from the injected graph on every onCreate and composes it inside the
 * theme chosen from the stored preference.
 */
package ai.x.grok.main

import app.di.AppComponent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.childstack.RootComponent
import app.childstack.RootContent
import app.haptics.StoredHapticSettings
import app.ui.appearance.AppTheme
import app.ui.theme.LocalKey
import app.ui.theme.resolveThemeMode
import com.arkivanov.decompose.defaultComponentContext
import kotlinx.coroutines.flow.map

/**
 * The launcher activity that the manifest names; ComponentFactory makes it on the app-wide graph.
 * It creates the root component on its own component context (saved and restored with the
 * activity) and composes the root's stack in the app's theme, in the appearance the settings store
 * (none, or "null": the system's).
 */
class GrokActivity(val appComponent: AppComponent) : ComponentActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootComponent: RootComponent
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // defaultComponentContext binds the root's lifecycle and saved state to this activity, so
        // the root is rebuilt on each onCreate and restored from the bundle.
        rootComponent = appComponent.rootComponent(defaultComponentContext())
        setContent {
            // remember keeps one mapped flow across recompositions. collectAsState starts at null,
            // so the first frame uses the fallback theme until the store emits.
            val variant by remember { appComponent.dataStore.get().data.map { it[StoredHapticSettings.THEME_VARIANT] } }.collectAsState(null)
            // No stored value, or a name matching no LocalKey entry, falls back to
            // resolveThemeMode().
            AppTheme(LocalKey.entries.firstOrNull { it.name == variant } ?: resolveThemeMode()) {
                RootContent(rootComponent, Modifier.fillMaxSize())
            }
        }
    }
}
