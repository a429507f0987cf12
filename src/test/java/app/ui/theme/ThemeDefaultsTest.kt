/*
 * Checks which LocalKey ThemeDefaults picks from the system's dark setting when no mode is
 * provided. modes composes once with LocalInspectionMode set as asked, records the results of both
 * themeMode and currentConfig, and keeps only the distinct values, so a one-element list also
 * shows that the two agree.
 */
package app.ui.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalInspectionMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ThemeDefaultsTest {
    private fun modes(inspection: Boolean): List<LocalKey> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val seen = mutableListOf<LocalKey>()
        activity.setContent {
            CompositionLocalProvider(LocalInspectionMode provides inspection) {
                seen += ThemeDefaults.themeMode(currentComposer)
                seen += ThemeDefaults.currentConfig(currentComposer)
            }
        }
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        return seen.distinct()
    }

    @Test
    fun withoutAProvidedModeALightSystemGivesStandard() {
        assertEquals(listOf(LocalKey.STANDARD), modes(inspection = false))
    }

    @Test
    @Config(qualifiers = "night")
    fun aDarkSystemGivesLightsOutExceptInAPreview() {
        assertEquals(listOf(LocalKey.LIGHTS_OUT), modes(inspection = false))
        assertEquals(listOf(LocalKey.STANDARD), modes(inspection = true))
    }
}
