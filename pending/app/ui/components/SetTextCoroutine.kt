package app.ui.components

import Ff.A_2
import app.dispatch4.h0_2
import app.animation.d_2
import app.animation.m

class SetTextCoroutine(
    val textState: h0_2<String>,
    val text: String,
    val session: d_2<Int, *>,
    val inputState: m,
    val enabled: Boolean,
) : suspend (A_2) -> Unit {

    override suspend fun invoke(scope: A_2) {
        session.apply {
            // When disabled, textState is left unchanged and only f(0) runs on the session.
            if (enabled) {
                textState.value = text
                c(text.length, inputState)
            } else {
                f(0)
            }
        }
    }
}
