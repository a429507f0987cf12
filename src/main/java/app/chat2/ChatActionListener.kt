/*
 * Adapts a one-argument callback to ScreenStateOwner, choosing by kind between selecting an item
 * and adding the state's Uri as an attachment; both branches return Unit.
 */
package app.chat2

import android.net.Uri
import androidx.compose.runtime.State
import app.content.AttachmentUri

class ChatActionListener(
    private val owner: ScreenStateOwner,
    private val state: State<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(anyValue: Any?): Any? {
        when (this.kind) {
            0 -> {
                this.owner.setItem(anyValue as Int, this.state.value as ScreenItem)
                return Unit
            }
            else -> {
                val featureConfig = anyValue as Boolean
                // Only true acts: the state's current Uri, as text, becomes a one-element Feedback
                // sent through setFilter.
                if (featureConfig) {
                    val result = setOf(AttachmentUri((this.state.value as Uri).toString()))
                    this.owner.setFilter(Feedback(result))
                }
                return Unit
            }
        }
    }
}
