/*
 * When enabled, resets session to 0, sets the text, then animates session up to the text's length
 * using inputState. When disabled, it does nothing.
 */
package app.ui.components

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec as m

class ConditionalTextCoroutine(
    val textState: MutableState<String>,
    val text: String,
    val session: Animatable<Int, *>,
    val inputState: m<Int>,
    val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) return
        session.apply {
            // For example, with "hello" the animation always runs from 0 to 5, even if an earlier
            // run stopped partway.
            snapTo(0)
            textState.value = text
            animateTo(
                text.length,
                inputState
            )
        }
    }
}
