/*
 * Supplies the draw callbacks for a border around content. The drawWithCache step (kind 0)
 * registers a kind-1 copy of itself, with the same painters and width, as the per-frame
 * content-draw step.
 */
package app.otp.ui

import C0.Img
import ai.x.grok.image.ui.internal.drawBorder
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * kind 0: the drawWithCache block; kind 1: the onDrawWithContent block, which draws the
 * border under the content when both items are equal and over it otherwise.
 */
class DrawWithContentLambda(
    private val painter: Img?,
    private val previousPainter: Img?,
    private val borderWidth: Float,
    private val kind: Int
) : (Any?) -> Any {

    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                return (p1 as CacheDrawScope).onDrawWithContent(
                    DrawWithContentLambda(painter, previousPainter, borderWidth, 1) as ContentDrawScope.() -> Unit
                )
            }
            else -> {
                val contentDrawScope = p1 as ContentDrawScope
                val painter = painter
                // With no painter, only the content is drawn and no border is added.
                if (painter == null) {
                    contentDrawScope.drawContent()
                } else if (painter.equals(previousPainter)) {
                    drawBorder(contentDrawScope, borderWidth)
                    contentDrawScope.drawContent()
                } else {
                    contentDrawScope.drawContent()
                    // Reached only when painter differs from previousPainter, so the border is
                    // always drawn here, on top of the content.
                    if (!painter.equals(previousPainter)) {
                        drawBorder(contentDrawScope, borderWidth)
                    }
                }
                // Unit is returned because the function type declares Any as its result.
                return Unit
            }
        }
    }
}
