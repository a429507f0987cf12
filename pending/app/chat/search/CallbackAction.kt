/*
 * Adapts a numeric id to a fixed action. invoke casts the stored callback and argument to the
 * types that id selects, forwards the argument, and returns Unit. Most branches hand the typed
 * argument straight to a one-argument function, and id 5 first wraps its target's source id in an
 * EditRequest. Id 1 passes recognised text on to an input controller reached through the handler's
 * scope.
 */
package app.chat.search

import bridge.Binding
import callbacks.Action
import common.Selection
import composerinput.InputController
import composerinput.InputEvent
import composerinput.InputEventData
import dictation.DictationHandler
import edits.EditRequest
import edits.EditTarget
import recognition.RecognitionResult
import recognition.RecognitionUpdate
import textevents.TextEvent
import voiceevents.VoiceCommand
import voiceevents.VoiceEvent

class CallbackAction(val id: Int, val callback: Any?, val arg: Any?) : Action {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any id other than 0 to 5, including negative ones, falls through to the Selection
        // branch, so the id must match the real types of callback and arg or the cast fails when
        // invoke runs.
        when (id) {
            0 -> {
                (callback as Function1<Any?, Any?>).invoke(arg as ListItem)
                return Unit
            }
            1 -> {
                val handler = callback as DictationHandler
                val result = arg as RecognitionResult
                val text = result.text
                // A result with null text does nothing: no event is logged and onText is not
                // called.
                if (text != null) {
                    val controller = (handler.scope.target as Binding).instance as InputController
                    // The completion is logged before onText runs, so it is recorded even if the
                    // text handler throws.
                    controller.tracker.log(InputEvent.completed, InputEventData(1))
                    (controller.callbacks.onText as Function1<Any?, Any?>).invoke(TextEvent(text))
                }
                return Unit
            }
            2 -> {
                (callback as Function1<Any?, Any?>).invoke(arg as RecognitionUpdate)
                return Unit
            }
            3 -> {
                (callback as Function1<Any?, Any?>).invoke(arg as VoiceEvent)
                return Unit
            }
            4 -> {
                (callback as Function1<Any?, Any?>).invoke(arg as VoiceCommand)
                return Unit
            }
            5 -> {
                // Only the id of the target's source is passed on, not the target itself.
                val request = EditRequest((arg as EditTarget).source.id)
                (callback as Function1<Any?, Any?>).invoke(request)
                return Unit
            }
            else -> {
                (callback as Function1<Any?, Any?>).invoke(arg as Selection)
                return Unit
            }
        }
    }
}
