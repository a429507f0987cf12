/*
 * Fills a semantics receiver for a switch control with a fixed tag, an On or Off toggle state
 * taken from checked, and, unless skipUpdate is set, the Flag key with a Unit value.
 */
package app.ui.compose2

import app.semantics.SemanticsConfig
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.semantics.state.SwitchState

class ControlSwitchSemantics(
    @JvmField val checked: Boolean,
    @JvmField val skipUpdate: Boolean,
) : Function1<SemanticsReceiver, Unit> {
    override fun invoke(receiver: SemanticsReceiver) {
        SemanticsKeys.Tag.setValue(receiver, "control-switch")
        val state = if (checked) SwitchState.On else SwitchState.Off
        SemanticsKeys.ToggleState.setValue(receiver, state)
        // Only this branch needs the receiver to be a SemanticsConfig; any other receiver type
        // fails the cast here.
        if (!skipUpdate) {
            (receiver as SemanticsConfig).set(SemanticsKeys.Flag, Unit)
        }
    }
}
