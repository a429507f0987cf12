package ai.x.grok.main

import ai.x.grok.R
import app.di.AppComponent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.ui.appearance.AppTheme

/** The launcher activity that the manifest names; ComponentFactory makes it on the app-wide graph. */
class GrokActivity(val appComponent: AppComponent) : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Surface { Text(stringResource(R.string.app_name)) }
            }
        }
    }
}
