/*
 * Two shared callbacks keyed by kind: kind 0 does nothing, and any other kind draws a rectangle
 * over the scope.
 */
package app.editor

class ConstantLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Draws nothing.
            0 -> {}
            else -> {
                val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                scope.drawRect(androidx.compose.ui.graphics.Color.Transparent)
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val NO_OP = ConstantLambda(0)

        /**
         * Kind 1 draws Color.Transparent over the whole DrawScope.
         */
        @JvmField
        val UPDATE_MODIFIER = ConstantLambda(1)
    }
}
