package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.KSerializer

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

    /**
     * A slot of [context] driven by [source] (its configuration kept with [serializer]), the slot's
     * child being the action that leaves the screen ([onBackClicked]); [handleBackButton] as in
     * Decompose's `childSlot`.
     */
    fun <C : Any> createChildSlotDefault(
        context: ComponentContext,
        source: SlotNavigation<C>,
        serializer: KSerializer<C>,
        handleBackButton: Boolean,
        onBackClicked: () -> Unit,
    ): Value<ChildSlot<C, () -> Unit>> =
        context.childSlot(source, serializer, handleBackButton = handleBackButton) { _, _ -> onBackClicked }
}
