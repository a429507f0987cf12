/*
 * Checks, through a GraphicsLayerScope proxy, that a RotationLayerBlock sets rotationZ to its
 * angle, negated when exactly one of isRtl and isUser is true.
 */
package ui.compose

import androidx.compose.ui.graphics.GraphicsLayerScope
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class RotationLayerBlockTest {
    /** The rotationZ that the block sets on a layer. */
    private fun rotation(block: RotationLayerBlock): Float {
        // NaN stays if the block never calls setRotationZ, so any assertion against an expected
        // angle then fails; every call on the proxy returns null.
        var set = Float.NaN
        val layer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GraphicsLayerScope::class.java)) { _, method, args ->
            if (method.name == "setRotationZ") set = args[0] as Float
            null
        } as GraphicsLayerScope
        block(layer)
        return set
    }

    @Test
    fun theTiltTurnsTheOtherWayWhenExactlyOneOfRightToLeftAndUserHolds() {
        assertEquals(15f, rotation(RotationLayerBlock(15f, isRtl = false, isUser = false)))
        assertEquals(-15f, rotation(RotationLayerBlock(15f, isRtl = false, isUser = true)))
        assertEquals(-15f, rotation(RotationLayerBlock(15f, isRtl = true, isUser = false)))
        assertEquals(15f, rotation(RotationLayerBlock(15f, isRtl = true, isUser = true)))
    }
}
