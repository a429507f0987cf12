/*
 * Maps each theme variant to one of two holders created once through LazyFactory and returns that
 * holder's value.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import app.core.LazyFactory
import app.onboarding.serializers2.ServiceSerializerFactory

object ThemeProvider: ThemeResolver {
    private val defaultColors = LazyFactory.create(ServiceSerializerFactory(10))
    private val alternateColors = LazyFactory.create(ServiceSerializerFactory(11))

    @Composable
    override fun resolveTheme(
        themeVariant: CopyActionEvent,
    ): ImageSaver = when (themeVariant) {
        CopyActionEvent.DEFAULT -> defaultColors.value
        // STATIC and ALTERNATE read the same holder, so both resolve to the same value.
        CopyActionEvent.STATIC -> alternateColors.value
        CopyActionEvent.ALTERNATE -> alternateColors.value
    }

}
