package app.ui.components

import Ff.A_2
import app.dispatch4.h0_2
import app.animation.d_2
import app.animation.m

class ConditionalTextCoroutine(
    val textState: h0_2<String>,
    val text: String,
    val session: d_2<Int, *>,
    val inputState: m,
    val enabled: Boolean,
) : suspend (A_2) -> Unit {

    override suspend fun invoke(scope: A_2) {
        // When disabled nothing runs. When enabled, f(0) runs before the text update, unlike
        // SetTextCoroutine.
        if (!enabled) return
        session.apply {
            f(0)
            textState.value = text
            c(
                text.length,
                inputState
            )
        }
    }
}
