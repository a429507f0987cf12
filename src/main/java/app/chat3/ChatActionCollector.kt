/*
 * Passes each ChatAction from the effect source to one shared ChatActionEffect; collectLatest
 * cancels an unfinished handler when a newer action arrives.
 */
package app.chat3

import android.content.Context
import kotlinx.coroutines.flow.collectLatest

internal class ChatActionCollector(
    private val effectSource: EffectSource<ChatAction>,
    private val appContext: Context,
) {
    suspend fun collect() {
        val effect = ChatActionEffect(appContext = appContext)
        effectSource.effects().collectLatest { action ->
            effect(action)
        }
    }
}
