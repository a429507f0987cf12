/*
 * Packs several callbacks into one function object: Ordinal picks the body that invoke runs, and
 * the five generic fields hold that body's arguments, which are cast back to their real types on
 * each call. Body 0 pushes a system-bar style onto a SystemBarStack and returns a
 * StatusBarDisposable that undoes it. Body 1 pops a navigation entry, body 2 starts a text-field
 * handle drag, body 3 sets a graphics layer's scale, alpha and origin, and any other ordinal fills
 * a lazy list. A body's casts succeed only when its fields were filled in its constructor's order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE") // bodies 1 to 3 call the libraries' internal members

package app.statusbar

import android.app.Activity
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.getAdjustedCoordinates
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.internal.NavControllerImpl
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
     * Builds body 4, which invoke reaches through its else branch: users goes to
     * listOfSessionDetails, session to payload, showSpinner to spacings, onSessionSelected to
     * uiEvent and loadMore to extra.
     */
    constructor(
        users: ItemCopyEvent,
        showSpinner: Boolean,
        session: Function1<*, *>,
        onSessionSelected: Function1<*, *>,
        loadMore: LoadMoreAction,
    ) : this(4, users, session, showSpinner, onSessionSelected, loadMore)

    /**
     * Ordinal comes last here; 0 gives the bar-style body and 2 the text field's handle-drag body.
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
     * Ordinal 1: marks both refs, then pops the entry from the controller's back stack.
     */
    constructor(
        firstFlag: Ref.BooleanRef,
        secondFlag: Ref.BooleanRef,
        controller: NavControllerImpl,
        flag: Boolean,
        states: ArrayDeque<NavBackStackEntryState>,
    ) : this(1, firstFlag, secondFlag, flag, controller, states)

    /**
     * Ordinal 3: sets the scale, alpha and transform origin of a graphics layer.
     */
    constructor(
        flag: Boolean,
        indicator: MutableTransitionState<Boolean>,
        origin: MutableState<TransformOrigin>,
        scale: Transition<Boolean>.TransitionAnimationState<Float, AnimationVector1D>,
        alpha: Transition<Boolean>.TransitionAnimationState<Float, AnimationVector1D>,
    ) : this(3, indicator, origin, flag, scale, alpha)

    /**
     * Each branch casts p1 and the stored fields to the types its body expects, so a mismatch
     * throws ClassCastException; every ordinal other than 0 to 3 runs the list body.
     */
    override fun invoke(p1: Any?): Any? {

        return when (Ordinal) {
            // Fields here come from applyStatusBarStyle: listOfSessionDetails is the
            // LibraryViewModel style, payload the shared SystemBarStack, spacings the dark-theme
            // flag, uiEvent the owner id string and extra the Activity.
            0 -> {
                val scope = p1 as LifecycleResumePauseEffectScope
                val sessionId = uiEvent as String
                val statusBarStack = payload as SystemBarStack
                val isStatus = spacings
                // StatusBarOnly keeps the navigation-bar flag of the current top entry, or of
                // SystemBarsState(isStatus) when the stack is empty, while
                // StatusBarAndNavigationBar passes true for both flags; either way the new entry
                // carries this owner's id and is appended as the new top.
                val uiLayoutModel: SystemBarsState = when (listOfSessionDetails as LibraryViewModel) {
                    LibraryViewModel.StatusBarOnly -> {
                        SystemBarStack.checkOwnerId(sessionId)
                        val stack = statusBarStack.stack
                        val top = stack.lastOrNull() ?: SystemBarsState(isStatus)
                        SystemBarsState(true, top.isNavigationBarDarkMode, OwnerId(sessionId)).also { stack.add(it) }
                    }

                    LibraryViewModel.StatusBarAndNavigationBar -> {
                        SystemBarStack.checkOwnerId(sessionId)
                        SystemBarsState(true, true, OwnerId(sessionId)).also { statusBarStack.stack.add(it) }
                    }
                }

                // Records this owner as the last one to set the bars; StatusBarDisposable
                // re-applies a style on pause only while cachedLabel still equals this id.
                cachedLabel = sessionId
                val activity = extra as Activity
                setBarVisibility(uiLayoutModel, activity)

                // The result holds the same stack, id, theme flag and activity, so its pause or
                // dispose step can pop the entry pushed here.
                StatusBarDisposable(
                    scope = scope,
                    ownerId = statusBarStack,
                    sessionId = sessionId,
                    isDarkMode = isStatus,
                    activity = activity
                )
            }

            // Built by the ordinal 1 constructor: the two refs sit in listOfSessionDetails and
            // payload, the controller in uiEvent, the flag in spacings and the saved states in
            // extra.
            1 -> {
                // Both refs are set to true before the pop runs, so they read true even if it throws.
                val entry = p1 as NavBackStackEntry
                (listOfSessionDetails as Ref.BooleanRef).element = true
                (payload as Ref.BooleanRef).element = true
                (uiEvent as NavControllerImpl).popEntryFromBackStack(entry, spacings, extra as ArrayDeque<NavBackStackEntryState>)
                Unit
            }

            // Here listOfSessionDetails and extra are LongRefs, spacings is the boolean passed to
            // the handle-position lookup, and uiEvent is the Handle being dragged.
            2 -> {
                val state = payload as TextFieldSelectionState
                // getHandlePosition and previousRawDragOffset are private to the state's class, so
                // this copy of its drag-start step reaches them by reflection.
                val handlePosition = TextFieldSelectionState::class.java
                    .getDeclaredMethod("getHandlePosition-tuRUvjQ", Boolean::class.javaPrimitiveType)
                    .apply { isAccessible = true }.invoke(state, spacings) as Long
                // The packed handle position is rewrapped as an Offset and adjusted, and its
                // packed value is stored in the first LongRef; the drag then starts from that same
                // point.
                val start = getAdjustedCoordinates(Offset(handlePosition)).packedValue
                (listOfSessionDetails as Ref.LongRef).element = start
                state.updateHandleDragging(uiEvent as Handle, Offset(start))
                (extra as Ref.LongRef).element = 0L
                TextFieldSelectionState::class.java.getDeclaredField("previousRawDragOffset")
                    .apply { isAccessible = true }.setInt(state, -1)
                Unit
            }

            // Built by the ordinal 3 constructor: listOfSessionDetails is the visibility
            // transition state, payload the origin, spacings the active flag, uiEvent the scale
            // animation and extra the alpha animation; scaleX and scaleY read the same scale
            // value.
            3 -> {
                val scope = p1 as GraphicsLayerScope
                val indicator = listOfSessionDetails as MutableTransitionState<Boolean>
                val active = spacings
                val visible = indicator.targetState
                val scale = uiEvent as Transition<Boolean>.TransitionAnimationState<Float, AnimationVector1D>
                // When not active, the scales and alpha take the animated values; when active, visible
                // gives 1.0, else 0.8 for the scales.
                scope.scaleX = (
                    if (!active) scale.value
                    else if (visible) 1.0f else 0.8f
                )
                scope.scaleY = (
                    if (!active) scale.value
                    else if (visible) 1.0f else 0.8f
                )
                scope.alpha = (
                    if (!active) (extra as Transition<Boolean>.TransitionAnimationState<Float, AnimationVector1D>).value
                    else if (visible) 1.0f else 0.0f
                )
                scope.transformOrigin = (payload as MutableState<TransformOrigin>).value
                Unit
            }

            else -> {
                // Rows come in a fixed order: the description row, then one row per entry of
                // users.items, then the spinner row; with an empty items list only the description
                // and, if requested, the spinner remain.
                val scope = p1 as LazyListScope
                val users = listOfSessionDetails as ItemCopyEvent
                scope.item(
                    key = "description",
                    content = composableLambdaInstance(-558397331, true, DescriptionState(12, users))
                        as @Composable LazyItemScope.() -> Unit
                )
                val joinedUsersList = users.items
                val itemKey = ItemKeySelector(20)
                // Arguments are passed positionally as LazyListScope.items' count, key function
                // and content-type function, so each row's key is computed from its index over the
                // same list the row content reads.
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
                // spacings holds showSpinner here; the spinner row gets the loadMore action from
                // extra along with the users.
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
