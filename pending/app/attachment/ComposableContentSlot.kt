/*
 * Renders one of four composable bodies, chosen by the mode fixed at construction, and reads the
 * untyped primary, secondary and tertiary slots as whatever that mode needs. Mode 0 draws the chat
 * backdrop from a screen owner's flows and lifecycle. Mode 1 draws a themed, shaped sheet holding
 * an option. Mode 2 hosts the keyboard sheet inside the receiver's padding. Any other mode hands
 * media settings and two callbacks to M1_2.g. All casts are unchecked, so a caller that pairs a
 * mode with the wrong values makes invoke throw ClassCastException.
 */
package app.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.chat2.ChatEvent2
import app.chat2.ChatPromptState
import app.chat2.ScreenStateOwner
import app.chat2.TabMode
import app.compose.screens.ColorQuad
import backdrop.RenderBackdrop
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.M1_2
import components.ComposeDetection
import content.SheetContent
import conversation.ConversationState
import flowstate.collectState
import keyboard.KeyboardSheetHoisted
import kotlinx.coroutines.flow.MutableStateFlow
import lifecycle.ComponentLifecycleOwner
import lifecycle.LifecycleState
import lifecyclestate.LifecycleStateUpdater
import listing.ListingState
import media.MediaSettings
import menu.SheetOption
import navigation.AppNavigator
import observers.observeLifecycle
import panel.ExpandedPanel
import shapes.withShape
import theme.AppTheme

class ComposableContentSlot(
    private val primary: Any?,
    private val tertiary: Any?,
    private val secondary: Any?,
    private val mode: Int,
) {
    /**
     * Builds mode 2: the conversation state goes to primary, the navigator to tertiary and the
     * listing state to secondary, which matches the casts in that branch.
     */
    constructor(
        conversationState: ConversationState,
        listingState: ListingState,
        navigator: AppNavigator,
    ) : this(conversationState, navigator, listingState, 2)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any?) {
        when (mode) {
            0 -> {
                val screen = primary as ScreenStateOwner
                val screenState = collectState(screen.screenStates)
                val panelState = screen.panelStates.collectAsState()
                // Mirrors the owner's lifecycle state into a flow that lives as long as the owner
                val lifecycleStates = remember(screen) {
                    // Keyed on screen, so a new owner gets a new flow and observer, while
                    // recompositions reuse the existing ones.
                    val lifecycle = (screen as ComponentLifecycleOwner).lifecycle
                    val stateFlow = MutableStateFlow(lifecycle.state)
                    // Each hook gets an updater bound to stateFlow with its own number, from 0 for
                    // create through 4 for destroy; the flow starts at the current state, so it is
                    // correct before any event arrives.
                    observeLifecycle(
                        lifecycle,
                        onCreate = LifecycleStateUpdater(stateFlow, 0),
                        onStart = LifecycleStateUpdater(stateFlow, 1),
                        onResume = LifecycleStateUpdater(stateFlow, 2),
                        onStop = LifecycleStateUpdater(stateFlow, 3),
                        onDestroy = LifecycleStateUpdater(stateFlow, 4),
                    )
                    stateFlow
                }
                val lifecycleState = lifecycleStates.collectAsState()
                // True only when the panel is an ExpandedPanel with pending set; any other panel
                // type, or null, gives false.
                val hasPendingBackdropTransition = (panelState.value as? ExpandedPanel)?.pending ?: false
                // Compares by LifecycleState order, so STARTED and every state ordered after it
                // count as enabled.
                val lifecycleEnabled = lifecycleState.value >= LifecycleState.STARTED
                val prompt = (secondary as MutableState<ChatPromptState>).value
                // A ChatEvent2 as the current event selects the backdrop tab; every other event
                // selects the chat tab.
                val tabMode = if (screenState.value.current.event is ChatEvent2) TabMode.BACKDROP else TabMode.CHAT
                RenderBackdrop(
                    tertiary as AppNavigator,
                    prompt,
                    screen,
                    tabMode,
                    null,
                    hasPendingBackdropTransition,
                    lifecycleEnabled,
                )
            }

            1 -> {
                val colors = ColorQuad(
                    AppTheme.colors.surface,
                    AppTheme.colors.onSurface,
                    AppTheme.colors.surface,
                    AppTheme.colors.surface,
                )
                val shape = primary as Shape
                // The shape is applied before the padding and the background, so the background
                // fills the same shape; the result goes to G1_2.g with 1.dp, the outline color and
                // the shape.
                val modifier = G1_2.g(
                    Modifier.withShape(shape).padding(12.dp).background(AppTheme.colors.surface, shape),
                    1.dp,
                    AppTheme.colors.outline,
                    shape,
                )
                val option = tertiary as SheetOption
                val selection = secondary as MutableState<*>
                ComposeDetection(modifier, shape, colors) {
                    SheetContent(8, option, selection).invoke(currentComposer, 0)
                }
            }

            2 -> {
                val paddingValues = receiver as PaddingValues
                KeyboardSheetHoisted(
                    primary as ConversationState,
                    secondary as ListingState,
                    paddingValues,
                    tertiary as AppNavigator,
                    null,
                )
            }

            else -> {
                // tertiary goes in as the second argument and secondary as the dismiss request, so
                // both must be no-argument lambdas.
                M1_2.g(
                    primary as MediaSettings,
                    tertiary as () -> Unit,
                    onDismissRequest = secondary as () -> Unit,
                )
            }
        }
    }
}
