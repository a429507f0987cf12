/*
 * Renders a clickable "See more" row for a list of web search results, as a Compose content
 * lambda. invoke turns mode 0 into flag 0 and any other mode into flag 1. That flag and onMore go
 * into the SeeMoreAction click handler. When the derived source list is empty, nothing is drawn.
 */
package app.ui.lazy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.chat.ui2.faviconUrl
import app.ui.components2.ClickableIconTextRow
import app.ui.theme.LocalKey
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeModeLocal
import com.google.android.gms.internal.measurement.G2_2
import app.dispatch4.f0_2
import grok_api.WebSearchResult
import kotlin.jvm.functions.Function3
import R3.d1_2
import Ve.L0
import Ve.l1
import z2.a0

/** 展开指示器内容。 */
internal class ExpandIndicatorContent(private val results: List<WebSearchResult>,
    val onMore: f0_2,
    private val mode: Int,) : Function3<a0, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: a0,
        composer: Composer,
        changed: Int
    ) {
        when (this.mode) {
            0 -> expandIndicator(composer, 0)
            else -> expandIndicator(composer, 1)
        }
    }

    /** 显示带最多四个来源图标的 “See more” 行。 */
    @Composable
    private fun expandIndicator(composer: Composer, i: Int) {
        val sources = results.L0(4)
        // The icon URLs are cached in remember, keyed on the sources list, so they are rebuilt
        // only when that key stops being equal to the previous one.
        val icons = remember(sources) { sources.map { it.faviconUrl() }.l1(4) }
        if (sources.isNotEmpty()) {
            // The click action is remembered without keys, so it keeps the onMore and flag from
            // the first composition even if later ones differ.
            ClickableIconTextRow(
                text = "See more",
                iconUrls = icons,
                onClick = remember { SeeMoreAction(onMore, i) },
                textColor = (ThemeDefaults.defaultSpec.current?:ThemeDefaults.defaultFloatSpec.resolve(ThemeModeLocal.LocalThemeMode.current ?: when {
                        d1_2.a.current -> LocalKey.STANDARD
                        G2_2.B(composer, 1295571704, composer, false) -> LocalKey.LIGHTS_OUT
                        else -> LocalKey.STANDARD
                    }, composer)).subtext3,
                textSize = 16f
            )
        }
    }
}
