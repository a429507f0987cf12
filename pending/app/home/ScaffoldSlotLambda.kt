package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.handlers.CallbackHandler
import app.slots.SlotContent
import app.ui.HomeComponents

/** Selector 0 renders the app bar row content, selector 1 the scaffold body. */
class ScaffoldSlotLambda : Function3<Any?, Composer, Int, Unit> {
    /**
     * The constructor's argument order sets the selector: (uiState, callbacks) gives 0,
     * (callbacks, uiState) gives 1.
     */
    val resId: Int
    val uiState: e3.h0_2
    val callbacks: SignInCallbacks

    constructor(uiState: e3.h0_2, callbacks: SignInCallbacks) {
        resId = 0
        this.uiState = uiState
        this.callbacks = callbacks
    }

    constructor(callbacks: SignInCallbacks, uiState: e3.h0_2) {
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
                val rowScope = values as z2.F0_2
                var composerFlags = flags

                // If bits 0x6 are clear, they are filled from composer.f: 4 when it returns true,
                // else 2.
                if ((composerFlags and 6) == 0) {
                    composerFlags = composerFlags or if ((composer as e3.s_2).f(rowScope)) 4 else 2
                }
                // A masked value of 18 (0x10 | 0x2) with z() true skips the body through Q().
                if ((composerFlags and 0x13) == 18 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                } else {
                    // The row content reads loginRequired from the current state on every run that
                    // is not skipped.
                    ya.b_2.c(
                        rowScope,
                        (uiState.value as ConnectionState).loginRequired,
                        null,
                        null,
                        null,
                        null,
                        m3.e_2.e(243253612, SlotContent(6, callbacks), composer),
                        composer,
                        composerFlags and 0xe or 0x180000
                    )
                }
            }
            else -> {
                val paddingValues = values as z2.v0_2
                var composerFlags = flags

                if ((composerFlags and 6) == 0) {
                    composerFlags = composerFlags or if ((composer as e3.s_2).f(paddingValues)) 4 else 2
                }
                if ((composerFlags and 0x13) == 18 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                } else {
                    // Only the fourth value, 56, is nonzero; the first three are zero.
                    val padding = androidx.compose.foundation.layout.c_2.o(
                        Modifier.Companion,
                        0.0f,
                        0.0f,
                        0.0f,
                        56.0f,
                        7
                    )
                    val value = uiState.value as ConnectionState
                    val impl = composer as e3.s_2
                    val callback = callbacks

                    // Each of the five blocks reads the next remembered slot, so their order must
                    // stay fixed between runs.
                    impl.W(5004770)
                    val firstChanged = impl.h(callback)
                    var firstRemembered = impl.K()
                    val empty = e3.n_2.b
                    // The value is rebuilt only when callbacks changed or the slot still holds the
                    // empty marker, then it is stored with h0.
                    if (firstChanged || firstRemembered === empty) {
                        // CallbacksAction selectors 4, 5 and 6 back the first, second and third
                        // action rows.
                        firstRemembered = CallbacksAction(callback, 4)
                        impl.h0(firstRemembered)
                    }
                    val firstAction = firstRemembered as kf.a_2
                    impl.p(false)

                    impl.W(5004770)
                    val secondChanged = impl.h(callback)
                    var secondRemembered = impl.K()
                    if (secondChanged || secondRemembered === empty) {
                        secondRemembered = CallbacksAction(callback, 5)
                        impl.h0(secondRemembered)
                    }
                    val secondAction = secondRemembered as kf.a_2
                    impl.p(false)

                    impl.W(5004770)
                    val thirdChanged = impl.h(callback)
                    var thirdRemembered = impl.K()
                    if (thirdChanged || thirdRemembered === empty) {
                        thirdRemembered = CallbacksAction(callback, 6)
                        impl.h0(thirdRemembered)
                    }
                    val thirdAction = thirdRemembered as kf.a_2
                    impl.p(false)

                    impl.W(5004770)
                    val eventChanged = impl.h(callback)
                    var eventRemembered = impl.K()
                    if (eventChanged || eventRemembered === empty) {
                        eventRemembered = app.dispatch4.H0_2(5, callback)
                        impl.h0(eventRemembered)
                    }
                    val onItemEvent = eventRemembered as Function1<*, *>
                    impl.p(false)

                    impl.W(5004770)
                    val actionChanged = impl.h(callback)
                    var actionRemembered = impl.K()
                    if (actionChanged || actionRemembered === empty) {
                        actionRemembered = CallbackHandler(9, callback)
                        impl.h0(actionRemembered)
                    }
                    val onItemAction = actionRemembered as Function2<*, *, *>
                    impl.p(false)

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
