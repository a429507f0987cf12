/*
 * Packs four composable bodies behind one Function2, each selected by kind and built through its
 * own public constructor. Kind 0 shows the feed page through FeedScreens.content, and kind 1 shows
 * an animated prompt overlay. Kind 2 hosts a pager at the current page index, and kind 3 renders
 * the prompt bar. The six untyped fields hold constructor arguments in a per-kind order and are
 * cast back inside the matching branch. Every branch first applies the Compose skip check: when
 * the changed flags' low bits are 2 and the composer is skipping, it jumps to the group end and
 * returns Unit.
 */
package app.chat.screen

import access.AccessChecks
import actions.ActionLambdas
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.home.paddingHV
import composables.ComposableBlocks
import androidx.compose.ui.Modifier
import callbacks.CallbackLambdas
import component.ScreenComponent
import content.ContentScope
import feed.FeedActions
import feed.FeedOptions
import feedui.FeedScreens
import overlay.OverlayContent
import pager.PagerContent
import pages.PageHost
import prompt.NoPromptMode
import prompt.PromptActions
import prompt.PromptMode
import prompt.PromptState
import promptbar.PromptBarComposables
import screens.ScreenComposables
import ui.PromptBarConfig

// Four composable page lambdas in one class; kind selects which one runs.
class PageContent private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val target: Any?,
    private val scope: Any?,
    private val options: Any?,
    private val handler: Any?,
    private val state: Any?
) : Function2<Any?, Any?, Any?> {

    constructor(
        component: ScreenComponent,
        child: PageChild,
        scope: ContentScope,
        padding: PaddingValues,
        viewModel: PagesViewModel,
        uiState: State<*>
    ) : this(0, component, child, scope, padding, viewModel, uiState)

    /**
     * Kind 1 stores focus in target, promptActions in options, feedActions in handler and the
     * prompt state in state, so argument order does not match field order.
     */
    constructor(
        component: ScreenComponent,
        promptState: MutableState<*>,
        scope: ContentScope,
        focus: FocusRequester,
        promptActions: PromptActions,
        feedActions: FeedActions
    ) : this(1, component, focus, scope, promptActions, feedActions, promptState)

    /**
     * Kind 2 swaps the last two: pageState goes to handler and selection to state, which branch 2
     * reads back in that order.
     */
    constructor(
        pageIndex: MutableIntState,
        mode: PromptMode,
        onSelect: Function1<*, *>,
        pagerOptions: TextFieldState,
        selection: MutableState<*>,
        pageState: State<*>
    ) : this(2, pageIndex, mode, onSelect, pagerOptions, pageState, selection)

    /**
     * Kind 3 keeps feedOptions in target, promptState in options, onChange in handler and config
     * in state.
     */
    constructor(
        onEvent: Function1<*, *>,
        scope: ContentScope,
        feedOptions: FeedOptions,
        promptState: PromptState,
        onChange: Function1<*, *>,
        config: PromptBarConfig
    ) : this(3, onEvent, feedOptions, scope, promptState, onChange, config)

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as Composer
                // 3 and 6 gives 2, so a skipping composer ends the group early; 3 and 5 gives 1
                // and the feed is composed.
                if ((3 and (o1 as Number).toInt()) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // The variant is read from the ui state's current value on each composition and
                // passed on with the child's error.
                val feedState = ((state as State<*>).value as PagesUiState).imageTabVariant
                val component = (target as FeedPageChild).error
                val impl = composer
                impl.startReplaceGroup(5004770)
                val viewModel = handler as PagesViewModel
                // ActionLambdas(16, viewModel) is rebuilt only when the view model differs from
                // the last composition or nothing is remembered yet; otherwise the stored lambda
                // is reused.
                val changed = impl.changed(viewModel)
                var onClick = impl.rememberedValue()
                if (changed || onClick === Composer.Empty) {
                    onClick = ActionLambdas(16, viewModel)
                    impl.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val action = onClick as () -> Unit
                impl.endReplaceGroup()
                val modifier = fillMax(Modifier, 1.0f)
                FeedScreens.content(
                    owner as ScreenComponent,
                    feedState,
                    component,
                    scope as ContentScope,
                    options as PaddingValues,
                    action,
                    modifier,
                    impl,
                    1572864
                )
                return Unit
            }
            1 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val promptStateHolder: State<*> = state as MutableState<*>
                val mode = (promptStateHolder.value as PromptState).mode
                // The overlay shows unless the mode is off or the current user is not allowed.
                var visible: Boolean
                // A null user leaves the overlay visible; only a non-null user that AccessChecks
                // rejects hides it, and NoPromptMode hides it before the user is read.
                if (mode != NoPromptMode) {
                    val user = (owner as ScreenComponent).userSource.current()
                    visible = true
                    if (user != null && !AccessChecks.isAllowed(user)) {
                        visible = false
                    }
                } else {
                    visible = false
                }
                // Entering uses fadeIn's default spec, while exiting fades over 100 ms via tween.
                val enter = fadeIn()
                val exit = fadeOut(tween(100))
                val contentScope = scope as ContentScope
                val feedActions = handler as FeedActions
                val focus = target as FocusRequester
                val promptActions = options as PromptActions
                // The overlay body is remembered under a fixed key and receives the prompt state
                // holder itself, not just the extracted mode.
                animatedVisibility(
                    visible, null, enter, exit, null,
                    ComposableBlocks.remember(
                        -503024362,
                        OverlayContent(contentScope, mode, focus, promptActions, feedActions, promptStateHolder, 1),
                        composer
                    ),
                    composer, 200064, 18
                )
                return Unit
            }
            2 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // intValue is read here during composition and handed to PageHost as a plain Int.
                val pageIndex = (owner as MutableIntState).intValue
                val selection = state as MutableState<*>
                val pageState = handler as State<*>
                val mode = target as PromptMode
                val onSelect = scope as Function1<*, *>
                val pagerOptions = options as TextFieldState
                PageHost.show(
                    pageIndex,
                    ComposableBlocks.remember(-27266017, PagerContent(mode, onSelect, pagerOptions, selection, pageState, 3), composer),
                    composer,
                    48
                )
                return Unit
            }
            else -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(5004770)
                val onEvent = owner as Function1<*, *>
                // CallbackLambdas(onEvent, 28) is rebuilt only when onEvent changes or nothing is
                // stored yet, so the prompt bar gets the same callback across recompositions with
                // the same onEvent.
                val changed = impl.changed(onEvent)
                var remembered = impl.rememberedValue()
                if (changed || remembered === Composer.Empty) {
                    remembered = CallbackLambdas(onEvent, 28)
                    impl.updateRememberedValue(remembered)
                }
                val callback = remembered as Function1<*, *>
                impl.endReplaceGroup()
                // The modifier is built inside out: scoped to the ContentScope, then fillMax with
                // fraction 1.0, then paddingHV with 12f and 0f.
                val modifier = paddingHV(
                    fillMax(
                        ScreenComposables.scopedTo(Modifier, scope as ContentScope),
                        1.0f
                    ),
                    12f, 0.0f, 2
                )
                val onChange = handler as Function1<*, *>
                val config = state as PromptBarConfig
                // target is read as FeedOptions and options as PromptState, following the kind 3
                // constructor's storage order.
                PromptBarComposables.promptBar(
                    target as FeedOptions,
                    options as PromptState,
                    onChange,
                    callback,
                    modifier,
                    config,
                    impl,
                    72
                )
                return Unit
            }
        }
    }
}
