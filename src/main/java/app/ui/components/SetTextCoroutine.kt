/*
 * When enabled, sets the text and animates session from its current value up to the text length,
 * without first resetting it. When disabled, snaps session to 0 and leaves the text as it was.
 */
package app.ui.components

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec as m

class SetTextCoroutine(
    val textState: MutableState<String>,
    val text: String,
    val session: Animatable<Int, *>,
    val inputState: m<Int>,
    val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        session.apply {
            if (enabled) {
                textState.value = text
                animateTo(text.length, inputState)
            } else {
                snapTo(0)
            }
        }
    }
}
