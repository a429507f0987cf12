/*
 * A no-argument callback whose invoke returns Unit at once, whatever kind holds.
 */
package pool

/**
 * A callback that captures nothing, told apart by [kind] (16: the OTP toolbar's title button's
 * click, `app.otp.ui.ToolbarContentSwitch`). No file tells what a click does, so it does nothing.
 */
class BufferPool(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
