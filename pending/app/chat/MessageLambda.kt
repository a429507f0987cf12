/*
 * Packs four unrelated callbacks into one Function1, chosen by the `$type` code given to the
 * primary constructor; the two secondary constructors select codes 0 and 3. Code 0 applies
 * CopyActionEvent updates from two lists as one batch, code 1 draws the content and then an
 * optional path, and code 2 fills a list with a header, the deleted items and an optional loading
 * footer. Any other code merges new text into a chat item's agent message. The constructor values
 * take a different meaning for each code, so each branch casts them to the types it needs.
 */
package app.chat

import app.cards.HeaderLambda
import app.compose.KeyedComposable
import app.core.DrawRestore
import app.core.ItemContentLambda
import app.core.ItemKeyLambda
import app.core.ItemTypeLambda
import app.grok.state.RecentlyDeletedData
import app.display.FooterLambda
import app.draw.ContentScope
import app.draw.DrawCalls
import app.graphics.ShapeBrush
import app.graphics.ShapePath
import app.keys.KeySelector
import app.list.ListScope
import app.list.ListScopeImpl
import app.chat3.AgentMessage
import app.chat3.ChatController
import app.chat3.ChatUiItem
import app.chat3.ResponseType
import app.node.NodeDrawScope
import app.render.UpdateBatch
import app.state.StateHolder
import app.text.Texts
import app.time.SystemTime
import app.time.Timestamp
import app.transform.CanvasTransform
import com.google.android.gms.internal.measurement.G2_2

class MessageLambda(
    val `$type`: Int,
    val `$handler`: Any?,
    val `$text`: Any?,
    val `$errorMsg`: Any?,
    val `$onClearComplete`: Boolean
) : Function1<Any?, Any?> {

    constructor(handler: StateHolder, text: ArrayList<*>, errorMsg: List<*>, onClearComplete: Boolean) :
        this(0, handler, text, errorMsg, onClearComplete)

    constructor(onClearComplete: Boolean, handler: ChatController, text: String, errorMsg: String) :
        this(3, handler, text, errorMsg, onClearComplete)

    override fun invoke(it: Any?): Any? {
        when (`$type`) {
            0 -> {
                // batching is raised before the first update and lowered after the last, so both
                // lists are applied as one batch; every event in text is updated before any event
                // in errorMsg.
                val batch = it as UpdateBatch
                val text = `$text` as ArrayList<*>
                val errorMsg = `$errorMsg`
                batch.batching = true
                val size1 = text.size
                var i = 0
                while (i < size1) {
                    val item1 = text.get(i) as CopyActionEvent
                    item1.update(batch, `$onClearComplete`)
                    ++i
                }
                val size2 = (errorMsg as Collection<*>).size
                var j = 0
                while (j < size2) {
                    val item = (errorMsg as List<*>).get(j) as CopyActionEvent
                    item.update(batch, `$onClearComplete`)
                    ++j
                }
                batch.batching = false
                val handler = `$handler` as StateHolder
                // read only for its side effect
                handler.value
                return Unit
            }
            1 -> {
                // The content is drawn first so the path paints over it, and the path is drawn
                // only when the handler returns true. The canvas save and the restore in finally
                // keep the mirroring from leaking into later drawing.
                val drawScope = (it as ContentScope) as NodeDrawScope
                drawScope.drawContent()
                if ((`$handler` as Function0<*>).invoke() as Boolean) {
                    val path = `$text` as ShapePath
                    val brush = `$errorMsg` as ShapeBrush
                    if (`$onClearComplete`) {
                        val canvasScope = drawScope.canvasScope
                        val pivot = canvasScope.center()
                        val drawState = canvasScope.drawState
                        val previousSize = drawState.size()
                        drawState.canvas().save()
                        try {
                            // mirror horizontally around the pivot
                            (drawState.transform as CanvasTransform).scale(-1.0f, 1.0f, pivot)
                            DrawCalls.paintPath(drawScope, path, brush, 46)
                        } finally {
                            DrawRestore.restore(drawState, previousSize)
                        }
                    } else {
                        DrawCalls.paintPath(drawScope, path, brush, 46)
                    }
                }
                return Unit
            }
            2 -> {
                // Item order is fixed: the "description" header comes first, then one entry per
                // deleted item, with keys and types taken from the items list, then the
                // "loading-spinner" footer only when the flag is set.
                val ldl = it as ListScope
                val onActionClicked = `$handler` as RecentlyDeletedData
                val header = HeaderLambda(11, onActionClicked)
                ListScope.addItem(ldl, "description", KeyedComposable(-1397887270, header, true), 2)
                val items = onActionClicked.items
                val keySelector = KeySelector(7)
                val size = items.size
                val itemKey = ItemKeyLambda(10, keySelector, items)
                val itemType = ItemTypeLambda(9, items)
                val onItem = `$text` as Function1<*, *>
                val itemContent = ItemContentLambda(items, 3, onItem)
                val composableLambda3 = KeyedComposable(802480018, itemContent, true)
                (ldl as ListScopeImpl).addItems(size, itemKey, itemType, composableLambda3)
                if (`$onClearComplete`) {
                    val onLoadMore = `$errorMsg` as Function0<*>
                    val spinner = FooterLambda(18, onLoadMore, onActionClicked)
                    ListScope.addItem(ldl, "loading-spinner", KeyedComposable(1836744757, spinner, true), 2)
                }

                return Unit
            }

            else -> {
                // The timestamp is chosen in this order: the message's citations if present,
                // otherwise the current time when the message text is non-blank. It stays null
                // when there is no agent message or its text is null or blank.
                val uiItem = it as ChatUiItem
                val agentMessage = uiItem.agentMessage
                var result: Timestamp? = null
                if (agentMessage != null) {
                    result = agentMessage.citations
                }
                if (agentMessage == null || result == null) {
                    result = if (agentMessage != null) {
                        val responseId9 = agentMessage.message
                        if (responseId9 != null && !Texts.isBlank(responseId9)) { SystemTime.current.now() } else { null }
                    } else { null }
                }

                val text = `$text` as String
                val controller = `$handler` as ChatController
                val aM: AgentMessage
                // With the flag set, text is appended to the existing thinking text. startedAt
                // keeps thinkingCitations when thinking already has non-blank content and takes
                // the current time otherwise. Example: thinking "Plan" plus text " more" gives
                // "Plan more". With no agent message, a new one is built from text alone.
                if (`$onClearComplete`) {
                    if (agentMessage != null) {
                        val responseId10 = agentMessage.thinking
                        val startedAt = if (responseId10 != null && !Texts.isBlank(responseId10)) { agentMessage.thinkingCitations } else { SystemTime.current.now() }
                        val meta = controller.queryMetaData
                        val references = meta.references
                        val thinking = agentMessage.thinking
                        val combined = (thinking ?: "") + text
                        aM = AgentMessage.copyOf(agentMessage, null, null, combined, startedAt, null, false, ResponseType.TEXT_RESPONSE, meta.entries, references, null, 0, null, null, null, null, meta.extras, 523827)
                    }
                    else {
                        val startedAt = SystemTime.current.now()
                        val meta = controller.queryMetaData
                        aM = AgentMessage(null, "", text, startedAt, null, false, ResponseType.TEXT_RESPONSE, meta.entries, meta.references, null, null, controller.responseIndex, controller.responseScore, null, 0, null, null, meta.extras, 517681)
                    }

                }
                else {
                    // The placeholder id "local_default_agent_message_id" is replaced by
                    // `$errorMsg` whenever that differs, even if it is null. With an existing
                    // message, a null id then falls back to the placeholder again. Example: the
                    // placeholder id with `$errorMsg` "r42" gives "r42".
                    var messageId: String? = agentMessage?.id
                    if (messageId == "local_default_agent_message_id" && (`$errorMsg` as String?) != "local_default_agent_message_id") {
                        messageId = `$errorMsg` as String?
                    }

                    if (agentMessage != null) {
                        val responseId7 = messageId ?: "local_default_agent_message_id"
                        val responseId6 = G2_2.C(agentMessage.message, text)
                        // The length passed on is that of the incoming text alone, not of the
                        // merged message.
                        val length = text.length
                        val meta = controller.queryMetaData
                        aM = AgentMessage.copyOf(agentMessage, responseId7, responseId6, null, null, result, false, ResponseType.TEXT_RESPONSE, meta.entries, meta.references, null, length, null, null, null, null, meta.extras, 507436)
                    }
                    else {
                        // With no existing message, the start time is set only when text is
                        // non-blank, and the response index and score are taken from the
                        // controller.
                        val startedAt = if (!Texts.isBlank(text)) { SystemTime.current.now() } else { null }
                        val meta = controller.queryMetaData
                        aM = AgentMessage(null, text, null, null, startedAt, false, ResponseType.TEXT_RESPONSE, meta.entries, meta.references, null, null, controller.responseIndex, controller.responseScore, null, text.length, null, null, meta.extras, 501293)
                    }

                }

                // The result is built through ChatUiItem.copyOf with the new agent message, and
                // this branch writes nothing to the input item.
                return ChatUiItem.copyOf(uiItem, null, aM, null, null, null, 35)
            }
        }
    }
}
