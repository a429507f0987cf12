/*
 * Supplies the two slot bodies of the sign-in scaffold. Which body runs is fixed by the
 * constructor used, because both constructors take the same two values in swapped order. The
 * app-bar branch shows the callbacks content only while loginRequired in the observed state is
 * true. The body branch remembers five handlers built from the callbacks and passes them, together
 * with the state and padding, to ScaffoldContentImpl.
 */
package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.handlers.CallbackHandler
import app.slots.SlotContent
import app.ui.HomeComponents

/** Selector 0 renders the app bar row content, selector 1 the scaffold body. */
class ScaffoldSlotLambda : Function3<Any?, Composer, Int, Unit> {
    val resId: Int
    val uiState: androidx.compose.runtime.MutableState<*>
    val callbacks: SignInCallbacks

    /**
     * Passing the state first, then the callbacks, selects selector 0, the app-bar branch.
     */
    constructor(uiState: androidx.compose.runtime.MutableState<*>, callbacks: SignInCallbacks) {
        resId = 0
        this.uiState = uiState
        this.callbacks = callbacks
    }

    /**
     * Passing the callbacks first, then the state, selects selector 1, the body branch.
     */
    constructor(callbacks: SignInCallbacks, uiState: androidx.compose.runtime.MutableState<*>) {
        resId = 1
        this.callbacks = callbacks
        this.uiState = uiState
    }

    override fun invoke(
        values: Any?,
        composer: Composer,
        flags: Int
    ) {
        when (resId) {
            0 -> {
                val rowScope = values as androidx.compose.foundation.layout.RowScope
                var composerFlags = flags

                // If the caller has not reported whether rowScope changed, ask the composer and
                // record 4 for changed or 2 for unchanged.
                if ((composerFlags and 6) == 0) {
                    composerFlags = composerFlags or if (composer.changed(rowScope)) 4 else 2
                }
                // The row is skipped only when bit 16 and bit 2 are set, bit 1 is clear, and the
                // composer allows skipping.
                if ((composerFlags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Visibility follows loginRequired, which is re-read from the state each time
                    // this slot recomposes. Masking with 0xe keeps the rowScope change bits and
                    // 0x180000 adds fixed flag bits.
                    animatedVisibility(
                        rowScope,
                        (uiState.value as ConnectionState).loginRequired,
                        null,
                        null,
                        null,
                        null,
                        composables.ComposableBlock(243253612, SlotContent(6, callbacks), true),
                        composer,
                        composerFlags and 0xe or 0x180000
                    )
                }
            }
            else -> {
                val paddingValues = values as androidx.compose.foundation.layout.PaddingValues
                var composerFlags = flags

                // This is the same change check as above, applied to the padding values.
                if ((composerFlags and 6) == 0) {
                    composerFlags = composerFlags or if (composer.changed(paddingValues)) 4 else 2
                }
                if ((composerFlags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This extra padding has 56 as its last edge value and is passed separately
                    // from the scaffold's own padding values.
                    val padding = paddingEdges(
                        Modifier.Companion,
                        0.0f,
                        0.0f,
                        0.0f,
                        56.0f,
                        7
                    )
                    val value = uiState.value as ConnectionState
                    val impl = composer
                    val callback = callbacks

                    // Each handler is cached in its own replace group and rebuilt only when
                    // callbacks changed or no value is stored yet. All five groups use the same
                    // key and are told apart by their position, so their order must stay fixed.
                    impl.startReplaceGroup(5004770)
                    val firstChanged = impl.changed(callback)
                    var firstRemembered = impl.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstRemembered === empty) {
                        // CallbacksAction instances built with 4, 5 and 6 become the first, second
                        // and third actions, in that order.
                        firstRemembered = CallbacksAction(callback, 4)
                        impl.updateRememberedValue(firstRemembered)
                    }
                    val firstAction = firstRemembered as () -> Unit
                    impl.endReplaceGroup()

                    impl.startReplaceGroup(5004770)
                    val secondChanged = impl.changed(callback)
                    var secondRemembered = impl.rememberedValue()
                    if (secondChanged || secondRemembered === empty) {
                        secondRemembered = CallbacksAction(callback, 5)
                        impl.updateRememberedValue(secondRemembered)
                    }
                    val secondAction = secondRemembered as () -> Unit
                    impl.endReplaceGroup()

                    impl.startReplaceGroup(5004770)
                    val thirdChanged = impl.changed(callback)
                    var thirdRemembered = impl.rememberedValue()
                    if (thirdChanged || thirdRemembered === empty) {
                        thirdRemembered = CallbacksAction(callback, 6)
                        impl.updateRememberedValue(thirdRemembered)
                    }
                    val thirdAction = thirdRemembered as () -> Unit
                    impl.endReplaceGroup()

                    impl.startReplaceGroup(5004770)
                    val eventChanged = impl.changed(callback)
                    var eventRemembered = impl.rememberedValue()
                    if (eventChanged || eventRemembered === empty) {
                        // The event handler and the action handler below are cached by the same
                        // change-or-empty rule as the three actions.
                        eventRemembered = SignInEventHandler(callback)
                        impl.updateRememberedValue(eventRemembered)
                    }
                    val onItemEvent = eventRemembered as Function1<*, *>
                    impl.endReplaceGroup()

                    impl.startReplaceGroup(5004770)
                    val actionChanged = impl.changed(callback)
                    var actionRemembered = impl.rememberedValue()
                    if (actionChanged || actionRemembered === empty) {
                        actionRemembered = CallbackHandler(9, callback)
                        impl.updateRememberedValue(actionRemembered)
                    }
                    val onItemAction = actionRemembered as Function2<*, *, *>
                    impl.endReplaceGroup()

                    // Shifting the flags left by 3 moves the paddingValues change bits into the
                    // second parameter's slot (mask 0x70), and 0x180 adds fixed bits. For example,
                    // flags 4 become 32 and 0x70 = 32, and 32 or 0x180 gives 416.
                    HomeComponents.ScaffoldContentImpl(
                        value,
                        paddingValues,
                        padding,
                        firstAction,
                        secondAction,
                        thirdAction,
                        onItemEvent,
                        onItemAction,
                        impl,
                        composerFlags shl 3 and 0x70 or 0x180
                    )
                }
            }
        }
    }
}
