package ai.x.grok.main

import ai.x.grok.R
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.ui.appearance.AppTheme

/** The launcher activity that the manifest names. */
class GrokActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                MaterialTheme {
                    Surface { Text(stringResource(R.string.app_name)) }
                }
            }
        }
    }
}
