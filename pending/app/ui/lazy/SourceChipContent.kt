/*
 * Renders one clickable chip per web search result. Each chip is labelled with a field of the
 * result's parsed URL and shows that result's favicon. invoke turns mode 0 into flag 1 and any
 * other mode into flag 2, and the flag goes to OpenUrlAction with the context and the result. An
 * empty result list draws nothing.
 */
package app.ui.lazy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.chat.ui.OpenUrlAction
import app.chat.ui2.faviconUrl
import app.ui.components2.ClickableIconTextRow
import app.ui.theme.LocalKey
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeModeLocal
import com.google.android.gms.internal.measurement.G2_2
import com.squareup.wire.toHttpUrl
import grok_api.WebSearchResult
import kotlin.jvm.functions.Function3
import Oa.w0_2
import R3.d1_2
import z2.b0_2

/** 来源胶囊内容。 */
internal class SourceChipContent(private val mode: Int, private val results: List<WebSearchResult>,) : Function3<b0_2, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: b0_2,
        composer: Composer,
        changed: Int
    ) {
        when (this.mode) {
            0 -> sourceChips(composer, 1)
            else -> sourceChips(composer, 2)
        }
    }

    /** 为每个来源生成一个可点击的胶囊。 */
    @Composable
    private fun sourceChips(composer: Composer, i: Int) {
        // LocalContext is read once per result. The open action is remembered keyed on the context
        // and the source, so each chip keeps its own action until one of them changes.
        results.forEach { source ->
            val context = LocalContext.current
            ClickableIconTextRow(
                text = source.url.toHttpUrl().d,
                iconUrls = w0_2.J(source.faviconUrl()),
                onClick = remember(context, source) { OpenUrlAction(context, source, i) },
                textColor = (ThemeDefaults.defaultSpec.current?: ThemeDefaults.defaultFloatSpec.resolve(ThemeModeLocal.LocalThemeMode.current ?: when {
                        d1_2.a.current-> LocalKey.STANDARD
                        G2_2.B(composer, 1295571704, composer, false) -> LocalKey.LIGHTS_OUT
                        else -> LocalKey.STANDARD
                    }, composer)).subtext3,
                textSize = 16f,
            )
        }
    }
}
