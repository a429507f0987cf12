package app.ui.components

import kotlinx.coroutines.CoroutineScope as A_2
import androidx.compose.runtime.MutableState as h0_2
import androidx.compose.animation.core.Animatable as d_2
import androidx.compose.animation.core.AnimationSpec as m

class ConditionalTextCoroutine(
    val textState: h0_2<String>,
    val text: String,
    val session: d_2<Int, *>,
    val inputState: m<Int>,
    val enabled: Boolean,
) : suspend (A_2) -> Unit {

    override suspend fun invoke(scope: A_2) {
        // When disabled nothing runs. When enabled, f(0) runs before the text update, unlike
        // SetTextCoroutine.
        if (!enabled) return
        session.apply {
            snapTo(0)
            textState.value = text
            animateTo(
                text.length,
                inputState
            )
        }
    }
}
