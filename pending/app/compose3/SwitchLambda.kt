/*
 * Packs a Long and a context object into a one-argument callback whose behaviour is chosen by
 * mode. invoke casts both the argument and the context to the types that mode expects. Mode 0
 * updates a CitationClickedEvent from an animation, 1 draws conditionally, 2 builds table drawing
 * info, and any other mode delegates to typing-indicator or team-presence drawing.
 */
package app.compose3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a_2
import app.color.ThemeColors
import app.conversation.ConversationState
import app.dispatch4.FontResolver
import app.ui.offset.PackedOffset
import app.ui.table.TableConfig
import app.ui.table.TableDrawInfo
import app.ui.table.TableLayoutResult
import io.intercom.android.sdk.m5.conversation.ui.components.row.TypingIndicatorKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt
import app.animation.d_2
import z3.f_2

/**
 * Single-argument callback whose work is selected by [mode].
 */
class SwitchLambda(
    val value: Long,
    val context: Any?,
    val mode: Int,
) : Function1<Any?, Any?> {

    /**
     * Takes context first and value second, matching the order SessionCollector uses with mode 0.
     */
    constructor(context: Any?, value: Long, mode: Int) : this(value, context, mode)

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            // p1 is the running animation: its current packed offset is combined with value,
            // passed to h, and then c is invoked.
            val newOffset = PackedOffset.c(((p1 as d_2<*, *>).d() as PackedOffset).a, value)
            val handler = context as CitationClickedEvent
            handler.h(newOffset)
            handler.c.invoke()
            Unit
        }
        1 -> {
            val drawScope = p1 as f_2
            val state = context as ConversationState
            // Draws only when the s or t state flag is true; otherwise nothing is drawn.
            if ((state.s.value as Boolean) || (state.t.value as Boolean)) {
                f_2.s0(drawScope, value, 0L, 0L, 0.0f, null, 0, 126)
            }
            Unit
        }
        2 -> {
            val layoutResult = p1 as TableLayoutResult
            val config = context as TableConfig
            // config.g must be non-null; the header color falls back to value when config.f is
            // null.
            val drawInfo = TableDrawInfo(
                tableSize = layoutResult.a,
                info = config.g!!,
                visibleRows = layoutResult.b,
                headerColor = config.f?.a ?: value,
                lineColor = value,
                textSize = config.e,
            )
            a_2.a(Modifier, drawInfo)
        }
        3 -> {
            val drawScope = p1 as f_2
            TypingIndicatorKt.d(value, context as FontResolver, drawScope)
        }
        else -> {
            val drawScope = p1 as f_2
            TeamPresenceComponentKt.h(context as ThemeColors, value, drawScope)
        }
    }
}
