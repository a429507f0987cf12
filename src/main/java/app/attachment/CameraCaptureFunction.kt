/*
 * Creates a new image file URI on the IO dispatcher, stores it in uriState, then launches onResult
 * with it, so the state already holds the URI when the launch starts.
 */
package app.attachment

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launcher.ResultLauncher

class CameraCaptureFunction(
    private val context: Context,
    private val onResult: ResultLauncher,
    private val uriState: MutableState<Uri>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val newValue = withContext(Dispatchers.IO, CreateImageUriFunction(context))
        uriState.value = newValue
        val uri = uriState.value
        onResult.launch(uri)
    }
}
