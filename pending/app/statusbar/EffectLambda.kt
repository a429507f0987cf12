package app.statusbar

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.paging.LoadMoreAction
import app.state.cachedLabel
import app.ui.description.DescriptionState
import app.ui.keys.ItemKeySelector
import app.ui.list.ItemCopyEvent
import app.ui.list.ScaffoldArgs
import app.ui.loading.LoadingSpinnerContent
import app.chat.search.DispatchFunction
import app.chat.search.IndexAccessor
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Several lambda bodies share this class; Ordinal selects the one that runs.
class EffectLambda private constructor(
    val Ordinal: Int,
    val listOfSessionDetails: Any?,
    val payload: Any?,
    val spacings: Boolean,
    val uiEvent: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Ordinal 4 falls to the else branch, which fills a LazyListScope.
     */
    constructor(
        users: ItemCopyEvent,
        showSpinner: Boolean,
        session: Function1<*, *>,
        onSessionSelected: Function1<*, *>,
        loadMore: LoadMoreAction,
    ) : this(4, users, session, showSpinner, onSessionSelected, loadMore)

    /**
     * Ordinal comes last here; 0 gives the bar-style body and 2 the U2.T_2 body.
     */
    constructor(
        serializable: Serializable,
        payload: Any?,
        flag: Boolean,
        uiEvent: Any?,
        extra: Any?,
        ordinal: Int,
    ) : this(ordinal, serializable, payload, flag, uiEvent, extra)

    /**
     * Ordinal 1: marks both refs, then calls o.
     */
    constructor(
        firstFlag: Ref.BooleanRef,
        secondFlag: Ref.BooleanRef,
        controller: O6.k_2,
        flag: Boolean,
        states: Ve.q_2,
    ) : this(1, firstFlag, secondFlag, flag, controller, states)

    /**
     * Ordinal 3: sets h, i, b and n on the x3.q0_2 scope.
     */
    constructor(
        flag: Boolean,
        indicator: app.animation.V_2,
        origin: e3.h0_2,
        scale: app.animation.H0_2,
        alpha: app.animation.H0_2,
    ) : this(3, indicator, origin, flag, scale, alpha)

    override fun invoke(p1: Any?): Any? {

        return when (Ordinal) {
            0 -> {
                val scope = p1 as LifecycleResumePauseEffectScope
                val sessionId = uiEvent as String
                val statusBarStack = payload as SystemBarStack
                val isStatus = spacings
                // Resume step: pushes an entry owned by sessionId onto the shared stack, then
                // applies it to the window.
                val uiLayoutModel: SystemBarsState = when (listOfSessionDetails as LibraryViewModel) {
                    LibraryViewModel.StatusBarOnly -> {
                        statusBarStack.checkOwnerId(sessionId)
                        val stack = statusBarStack.stack
                        // StatusBarOnly keeps the navigation-bar flag of the current top; on an
                        // empty stack it uses a state built from isStatus.
                        val top = stack.lastOrNull() ?: SystemBarsState(isStatus)
                        SystemBarsState(sessionId, true, top.isNavigationBarDarkMode).also { stack.add(it) }
                    }

                    LibraryViewModel.StatusBarAndNavigationBar -> {
                        statusBarStack.checkOwnerId(sessionId)
                        // Both bar flags are forced to true here.
                        SystemBarsState(sessionId, true, true).also { statusBarStack.stack.add(it) }
                    }
                }

                // Records the owner that applied the style last; the pop restores the window only
                // while this still matches.
                cachedLabel = sessionId
                val activity = extra as Activity
                setBarVisibility(uiLayoutModel, activity)

                // The returned result undoes this push on pause or dispose.
                StatusBarDisposable(
                    scope = scope,
                    ownerId = statusBarStack,
                    sessionId = sessionId,
                    isDarkMode = isStatus,
                    activity = activity
                )
            }

            1 -> {
                // Both refs are set to true before o runs, so they read true even if o throws.
                val entry = p1 as L6.l_2
                (listOfSessionDetails as Ref.BooleanRef).element = true
                (payload as Ref.BooleanRef).element = true
                (uiEvent as O6.k_2).o(entry, spacings, extra as Ve.q_2)
                Unit
            }

            2 -> {
                val state = payload as U2.T_2
                val start = X2.f0_2.a(state.n(spacings))
                (listOfSessionDetails as Ref.LongRef).element = start
                state.y(uiEvent as J2.i0_2, start)
                (extra as Ref.LongRef).element = 0L
                state.x = -1
                Unit
            }

            3 -> {
                val scope = p1 as x3.q0_2
                val indicator = listOfSessionDetails as app.animation.V_2
                val active = spacings
                val visible = indicator.Z
                val scale = uiEvent as app.animation.H0_2
                // When not active, h, i and b take the animated values; when active, visible gives
                // 1.0, else 0.8 for h and i.
                scope.h(
                    if (!active) (scale.F0.value as Number).toFloat()
                    else if (visible.value as Boolean) 1.0f else 0.8f
                )
                scope.i(
                    if (!active) (scale.F0.value as Number).toFloat()
                    else if (visible.value as Boolean) 1.0f else 0.8f
                )
                // Alpha: 1.0 when visible, else 0.0; it uses extra, not scale.
                scope.b(
                    if (!active) ((extra as app.animation.H0_2).F0.value as Number).toFloat()
                    else if (visible.value as Boolean) 1.0f else 0.0f
                )
                scope.n(((payload as e3.h0_2).value as x3.E0_2).a)
                Unit
            }

            else -> {
                val scope = p1 as LazyListScope
                val users = listOfSessionDetails as ItemCopyEvent
                // A fixed key keeps the description item's state across list updates.
                scope.item(
                    key = "description",
                    content = composableLambdaInstance(-558397331, true, DescriptionState(12, users))
                        as @Composable LazyItemScope.() -> Unit
                )
                val joinedUsersList = users.items
                val itemKey = ItemKeySelector(20)
                // One entry per user, with keys and content types taken from joinedUsersList by
                // index.
                scope.items(
                    joinedUsersList.size,
                    IndexAccessor(11, itemKey, joinedUsersList) as (Int) -> Any,
                    DispatchFunction(10, joinedUsersList) as (Int) -> Any?,
                    composableLambdaInstance(
                        802480018,
                        true,
                        ScaffoldArgs(joinedUsersList, payload as Function1<*, *>, uiEvent as Function1<*, *>)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                // The spinner is added only when spacings is true, after all users, so it is
                // always last.
                if (spacings) {
                    scope.item(
                        key = "loading-spinner",
                        content = composableLambdaInstance(
                            -1882995448,
                            true,
                            LoadingSpinnerContent(24, extra as LoadMoreAction, users)
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                }
                Unit
            }
        }
    }
}
