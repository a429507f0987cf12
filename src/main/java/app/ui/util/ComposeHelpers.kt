package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/**
 * Compose helpers the shrunk code calls with the composer first: each reads string resource
 * [resourceId] as `stringResource` does (the composition's context, recomposed when the
 * configuration changes).
 */
object ComposeHelpers {
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun getStringResource(composer: Composer, resourceId: Int): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(resourceId)
    }

    @JvmStatic
    @Composable
    fun getStringResource(resourceId: Int): String = stringResource(resourceId)

    // The same helper under the other names the callers use.
    @JvmStatic
    fun stringResource(composer: Composer, resourceId: Int) = getStringResource(composer, resourceId)

    @JvmStatic
    fun resolveString(composer: Composer, resourceId: Int) = getStringResource(composer, resourceId)

    @JvmStatic
    fun getString(composer: Composer, resourceId: Int) = getStringResource(composer, resourceId)
}
