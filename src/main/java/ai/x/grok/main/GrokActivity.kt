package ai.x.grok.main

import app.di.AppComponent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.childstack.RootComponent
import app.childstack.RootContent
import app.ui.appearance.AppTheme
import com.arkivanov.decompose.defaultComponentContext

/**
 * The launcher activity that the manifest names; ComponentFactory makes it on the app-wide graph.
 * It creates the root component on its own component context (saved and restored with the
 * activity) and composes the root's stack in the app's theme.
 */
class GrokActivity(val appComponent: AppComponent) : ComponentActivity() {
    lateinit var rootComponent: RootComponent
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootComponent = appComponent.rootComponent(defaultComponentContext())
        setContent {
            AppTheme {
                RootContent(rootComponent, Modifier.fillMaxSize())
            }
        }
    }
}
