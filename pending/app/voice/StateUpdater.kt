/*
 * Implements a one-argument function whose behaviour depends on a private mode code, set only by
 * the two public constructors. The first constructor builds a state transformer: it takes the
 * current VoiceState and returns a copy whose connection state comes from the stored room state
 * and the two flags. The second builds a LazyListScope builder that walks the steps of the stored
 * DeepSearchItem in order and returns Unit. Both modes share the untyped fields, and each branch
 * casts them back to what its constructor stored.
 */
package app.voice

import androidx.compose.foundation.lazy.LazyListScope
import app.chat3.DeepSearchItem
import app.chat3.Decision
import app.chat3.Summary
import app.livekit.rtc.RoomConnectionState
import app.ui.library.ListSectionContent
import app.ui.lazy.ItemContent

/**
 * Mode 0 maps the room connection state onto a [VoiceState]; mode 1 fills a LazyColumn with the
 * sections of a [DeepSearchItem], each with an optional sticky header, followed by one trailing item.
 */
internal class StateUpdater private constructor(
    private val mode: Int,
    private val voiceSearchItem: Any,
    private val composableSingletonClass: Any,
    private val isExpanded: Boolean,
    private val listState: Boolean
) : Function1<Any?, Any?> {

    /**
     * Mode 0 constructor; the room state is stored in composableSingletonClass, and invoke casts
     * it back to RoomConnectionState.
     */
    constructor(
        voiceController: GrokVoiceController,
        composableSingletonClass: RoomConnectionState,
        isExpanded: Boolean,
        listState: Boolean
    ) : this(
        mode = 0,
        voiceSearchItem = voiceController,
        composableSingletonClass = composableSingletonClass,
        isExpanded = isExpanded,
        listState = listState
    )

    /**
     * Mode 1 constructor; the Function2 stored in composableSingletonClass is later handed to each
     * Decision row.
     */
    constructor(
        voiceSearchItem: DeepSearchItem,
        isExpanded: Boolean,
        composableSingletonClass: Function2<*, *, *>,
        listState: Boolean
    ) : this(
        mode = 1,
        voiceSearchItem = voiceSearchItem,
        composableSingletonClass = composableSingletonClass,
        isExpanded = isExpanded,
        listState = listState
    )

    override fun invoke(receiver: Any?): Any? {
        when (mode) {
            0 -> {
                receiver as VoiceState
                val connectionState = composableSingletonClass as RoomConnectionState

                // When listState is true, the room state is ignored and the result is always
                // Connecting.
                val finalState = if (!listState) {
                    when (connectionState) {
                        RoomConnectionState.Connecting -> ConnectionState.Connecting
                        // A connected room counts as Connected only when isExpanded is set; for
                        // example, Connected with isExpanded false yields Connecting.
                        RoomConnectionState.Connected -> if (isExpanded) ConnectionState.Connected else ConnectionState.Connecting
                        RoomConnectionState.Disconnected -> ConnectionState.Disconnected
                        RoomConnectionState.Reconnecting -> ConnectionState.Reconnecting
                    }
                } else {
                    ConnectionState.Connecting
                }

                // Returns a new VoiceState instead of changing the receiver; copy keeps all other
                // fields as they were.
                return receiver.copy(connectionState = finalState)
            }
            else -> {
                val deepSearchItem = voiceSearchItem as DeepSearchItem
                val scope = receiver as LazyListScope

                // Steps are emitted in list order, each header ahead of its own items, so a sticky
                // header sits directly above the rows of its step.
                deepSearchItem.steps.forEachIndexed { stepIndex, step ->
                    val title = step.title
                    if (title != null) {
                        scope.stickyHeader {
                            ListSectionContent(title, stepIndex, deepSearchItem, isExpanded)
                        }
                    }

                    val itemsList = step.items
                    if (itemsList != null) {
                        for (item in itemsList) {
                            // Only Decision and Summary items produce list rows; an item of any
                            // other type adds nothing to the scope.
                            when (item) {
                                is Decision -> scope.item {
                                    ItemContent(composableSingletonClass as Function2<*, *, *>, item)
                                }
                                is Summary -> scope.item {
                                    SummaryItemContent(item, listState)
                                }
                            }
                        }
                    }
                }

                // The footer is added once, after every step, even when steps is empty.
                scope.item { DeepSearchListFooter() }
                return Unit
            }
        }
    }
}
