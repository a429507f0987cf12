package app.ui.components

import kotlinx.coroutines.CoroutineScope as A_2
import androidx.compose.runtime.MutableState as h0_2
import androidx.compose.animation.core.Animatable as d_2
import androidx.compose.animation.core.AnimationSpec as m

class SetTextCoroutine(
    val textState: h0_2<String>,
    val text: String,
    val session: d_2<Int, *>,
    val inputState: m<Int>,
    val enabled: Boolean,
) : suspend (A_2) -> Unit {

    override suspend fun invoke(scope: A_2) {
        session.apply {
            // When disabled, textState is left unchanged and only f(0) runs on the session.
            if (enabled) {
                textState.value = text
                animateTo(text.length, inputState)
            } else {
                snapTo(0)
            }
        }
    }
}
