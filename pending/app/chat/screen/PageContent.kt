package app.chat.screen

import access.AccessChecks
import actions.ActionLambdas
import androidx.compose.runtime.Composer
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

    /**
     * Feed page content. Each constructor stores its arguments in fixed slots, and invoke must
     * read each value from the slot it was written to.
     */
    constructor(
        component: ScreenComponent,
        child: PageChild,
        scope: ContentScope,
        padding: z2.v0_2,
        viewModel: PagesViewModel,
        uiState: e3.h0_2
    ) : this(0, component, child, scope, padding, viewModel, uiState)

    /**
     * Prompt overlay. focus goes into target and promptState into state, so the slots do not
     * follow the parameter order.
     */
    constructor(
        component: ScreenComponent,
        promptState: e3.h0_2,
        scope: ContentScope,
        focus: v3.u_2,
        promptActions: PromptActions,
        feedActions: FeedActions
    ) : this(1, component, focus, scope, promptActions, feedActions, promptState)

    /**
     * Pager page. pageState goes into handler and selection into state, so the slots do not follow
     * the parameter order.
     */
    constructor(
        pageIndex: e3.f0_2,
        mode: PromptMode,
        onSelect: Function1<*, *>,
        pagerOptions: S2.k_2,
        selection: e3.h0_2,
        pageState: e3.u1_2
    ) : this(2, pageIndex, mode, onSelect, pagerOptions, pageState, selection)

    /**
     * Prompt bar. feedOptions goes into target and promptState into options, so the slots do not
     * follow the parameter order.
     */
    constructor(
        onEvent: Function1<*, *>,
        scope: ContentScope,
        feedOptions: FeedOptions,
        promptState: PromptState,
        onChange: Function1<*, *>,
        config: PromptBarConfig
    ) : this(3, onEvent, feedOptions, scope, promptState, onChange, config)

    /**
     * kind is fixed at construction. Any value other than 0, 1 or 2 runs the prompt-bar branch.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as Composer
                // If the low two bits of the changed mask equal 2 and z() reports true, Q() is
                // called and nothing is composed. The other branches repeat this check.
                if ((3 and (o1 as Number).toInt()) == 2) {
                    val skipping = composer as e3.s_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                val feedState = ((state as e3.h0_2).value as PagesUiState).feedState
                val component = (target as FeedPageChild).component
                val impl = composer as e3.s_2
                impl.W(5004770)
                val viewModel = handler as PagesViewModel
                // The click lambda is rebuilt only when h reports a different view model or the
                // slot is still empty. Otherwise the remembered lambda is reused.
                val changed = impl.h(viewModel)
                var onClick = impl.K()
                if (changed || onClick === Composer.Empty) {
                    onClick = ActionLambdas(16, viewModel)
                    impl.h0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val action = onClick as () -> Unit
                // Pairs with the W(5004770) call above. The remember lookup must stay between the
                // two calls.
                impl.p(false)
                val modifier = androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
                FeedScreens.content(
                    owner as ScreenComponent,
                    feedState,
                    component,
                    scope as ContentScope,
                    options as z2.v0_2,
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
                    val skipping = composer as e3.s_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                val promptStateHolder: e3.u1_2 = state as e3.h0_2
                val mode = (promptStateHolder.value as PromptState).mode
                // The overlay shows unless the mode is off or the current user is not allowed.
                var visible: Boolean
                // A null user leaves the overlay visible. Only a non-null user that fails
                // isAllowed hides it.
                if (mode != NoPromptMode) {
                    val user = (owner as ScreenComponent).userSource.current()
                    visible = true
                    if (user != null && !AccessChecks.isAllowed(user)) {
                        visible = false
                    }
                } else {
                    visible = false
                }
                val enter = androidx.compose.animation.c_2.e(null, 0.0f, 3)
                val exit = androidx.compose.animation.c_2.f(p2.e_2.p(100, 0, null, 6), 2)
                val contentScope = scope as ContentScope
                val feedActions = handler as FeedActions
                val focus = target as v3.u_2
                val promptActions = options as PromptActions
                ya.b_2.e(
                    visible, null, enter, exit, null,
                    m3.e_2.e(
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
                    val skipping = composer as e3.s_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                // The page index is read on every call, so PageHost always gets the current value.
                val pageIndex = ((owner as e3.f0_2) as e3.o0_2).f()
                val selection = state as e3.h0_2
                val pageState = handler as e3.u1_2
                val mode = target as PromptMode
                val onSelect = scope as Function1<*, *>
                val pagerOptions = options as S2.k_2
                PageHost.show(
                    pageIndex,
                    m3.e_2.e(-27266017, PagerContent(mode, onSelect, pagerOptions, selection, pageState, 3), composer),
                    composer,
                    48
                )
                return Unit
            }
            else -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val skipping = composer as e3.s_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                val impl = composer as e3.s_2
                impl.W(5004770)
                val onEvent = owner as Function1<*, *>
                // The callback is rebuilt only when f reports a different onEvent or the slot is
                // still empty.
                val changed = impl.f(onEvent)
                var remembered = impl.K()
                if (changed || remembered === Composer.Empty) {
                    remembered = CallbackLambdas(onEvent, 28)
                    impl.h0(remembered)
                }
                val callback = remembered as Function1<*, *>
                impl.p(false)
                val modifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.d_2.c(
                        ScreenComposables.scopedTo(Modifier, scope as ContentScope),
                        1.0f
                    ),
                    12, 0.0f, 2
                )
                val onChange = handler as Function1<*, *>
                val config = state as PromptBarConfig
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
