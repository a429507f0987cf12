/*
 * Turns a raw callback value into a screen event and sends it to the view model, with kind
 * choosing how the value is read.
 */
package app.ui.collapsing

import model.DisplayMode

import screen.IndexSelectedEvent
import screen.InputRowEvent
import screen.ModeSelectedEvent
import screen.ScreenViewModel

import viewmodel.EventViewModel

class EventForwarder(
    val target: ScreenViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kind 0 expects an Int index, kind 1 an InputRowEvent passed on as is, and any other kind a
     * DisplayMode; a value of another type fails the cast.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val index = value as Int
                val event = IndexSelectedEvent(index)
                (target as EventViewModel).onEvent(event)
            }
            1 -> {
                val inputRowEvent = value as InputRowEvent
                (target as EventViewModel).onEvent(inputRowEvent)
            }
            else -> {
                val mode = value as DisplayMode
                val event = ModeSelectedEvent(mode)
                (target as EventViewModel).onEvent(event)
            }
        }
    }
}
