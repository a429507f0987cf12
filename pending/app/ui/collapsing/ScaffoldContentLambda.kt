/*
 * Supplies the body of three composable slots of a collapsing-header screen, with kind choosing
 * which one runs. Kind 0 builds a ToolbarState from the ScreenState and hands it to
 * HeaderBar.scaffoldBody. Kind 1 lays out a column that holds an animated header section, the
 * ContentList and a bottom spacer. Any other kind draws the toolbar and title row over a
 * background whose colour follows the header's progress. Each kind reads the six Any? fields
 * differently, so what a field means depends on the constructor and kind that built the instance.
 */
package app.ui.collapsing

import R3.d1_2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import collapsing.CollapsingHeaderScaffoldScope
import collapsing.CollapsingHeaderScope
import collapsing.DragSurface
import collapsing.HeaderStateReader

import colors.AppColors
import colors.AppColorsFactory
import colors.ColorsLocal

import com.google.android.gms.internal.measurement.G2_2

import content.ContentList

import app.dispatch4.h0_2
import app.dispatch4.u1_2
import app.dispatch4.y0

import headerbar.HeaderBar

import model.BottomBarState
import model.HeaderLayout

import screen.InputRowConfig
import screen.ScreenState
import screen.ScreenViewModel

import spacing.Spacers

import theme.HeaderStyle
import theme.ThemeMode
import app.ui.theme.ThemeModeLocal

import toolbar.ToolbarAction
import toolbar.ToolbarState

import v2.R0_2
import v2.q0_2

import x3.A_2

import z2.y_2

class ScaffoldContentLambda : (Any?, Composer, Int) -> Unit {
    /**
     * Fixed at construction; the positional constructor accepts any value, and values other than 0
     * and 1 fall through to the header branch.
     */
    val kind: Int
    val subject: Any?
    val style: Any?
    val layout: Any?
    val settings: Any?
    val primary: Any?
    val secondary: Any?

    constructor(
        scope: CollapsingHeaderScaffoldScope,
        style: HeaderStyle,
        layout: HeaderLayout,
        toolbarState: ToolbarState,
        onFirst: Function1<*, *>,
        onSecond: Function1<*, *>,
    ) {
        // This constructor always produces the header branch: scope becomes subject, toolbarState
        // becomes settings, and the two callbacks become primary and secondary, matching the casts
        // in the else branch.
        kind = 2
        subject = scope
        this.style = style
        this.layout = layout
        settings = toolbarState
        primary = onFirst
        secondary = onSecond
    }

    /**
     * The parameter order (subject, settings, style, layout, ...) differs from the field order, so
     * callers must follow the parameter list, not the field declarations.
     */
    constructor(
        subject: Any?,
        settings: Any?,
        style: Any?,
        layout: Any?,
        primary: Any?,
        secondary: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.subject = subject
        this.settings = settings
        this.style = style
        this.layout = layout
        this.primary = primary
        this.secondary = secondary
    }

    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        // empty is the value compared against K() below; whenever K() returns it, the cached value
        // for that slot is built afresh.
        val empty = e3.n_2.b
        when (kind) {
            // For kind 0, subject is the ScreenState, settings is a no-arg callback wrapped as the
            // toolbar action, and layout, primary and secondary are passed on unchanged.
            0 -> {
                val scope = receiver as CollapsingHeaderScaffoldScope
                val state = subject as ScreenState
                val mode = state.mode
                val action = ToolbarAction(settings as Function0<*>)
                val headerVisible = state.headerVisible
                // The toolbar state is rebuilt on every invocation from the current mode and
                // headerVisible, with the last flag fixed to true.
                val toolbarState = ToolbarState(mode, headerVisible, action, true)
                val layoutState = layout as HeaderLayout
                val onFirst = primary as Function1<*, *>
                // changed and 0xe keeps only bits 1 to 3 of the caller's flags before 0x200 is
                // added; for example changed 0x1f becomes 0xe, then 0x20e.
                HeaderBar.scaffoldBody(
                    scope, style as HeaderStyle, layoutState, toolbarState, onFirst, secondary as Function1<*, *>, null,
                    composer, changed and 0xe or 0x200,
                )
            }
            // For kind 1, subject, settings, style, layout, primary and secondary are read as the
            // list source, InputRowConfig, list style, ScreenViewModel, BottomBarState and the
            // holder of the ScreenState.
            1 -> {
                val columnPolicy: z2.z = y_2.a(z2.n_2.c, q3.c_2.n, composer, 0)
                val composerImpl = composer as e3.s_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap: y0 = composerImpl.l()
                val materialized = A5.a_2.p(composer, Modifier.Companion)
                val constructor = Q3.j_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.k0()
                }
                e3.z.z(composer, columnPolicy, Q3.j_2.f)
                e3.z.z(composer, localMap, Q3.j_2.e)
                val setCompositeKeyHash = Q3.j_2.g
                if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                    C.t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                e3.z.z(composer, materialized, Q3.j_2.d)
                val holder: u1_2<*> = secondary as h0_2<*>
                // The header section is visible only when nothing is selected and headerVisible is
                // true; a non-null selection hides it even when headerVisible is set.
                val visible =
                    (holder.value as ScreenState).selection == null && (holder.value as ScreenState).headerVisible
                val viewModel = layout as ScreenViewModel
                ya.b_2.d(
                    visible, null, null, null, null, m3.e_2.e(-859183992, E8.f_2(13, viewModel), composer),
                    composer, 1572870, 30,
                )
                val inputState = (holder.value as ScreenState).inputState
                val items = (holder.value as ScreenState).items
                val busy = (holder.value as ScreenState).busy
                val inputOptions = (holder.value as ScreenState).inputOptions
                composerImpl.W(5004770)
                val viewModelChanged = composerImpl.h(viewModel)
                var rowEventHandler = composerImpl.K()
                // The forwarder is kept across recompositions and rebuilt only when h(viewModel)
                // reports a change or the slot is empty, so ContentList gets the same callback
                // while the view model stays the same.
                if (viewModelChanged || rowEventHandler == empty) {
                    rowEventHandler = EventForwarder(viewModel, 1)
                    composerImpl.h0(rowEventHandler)
                }
                val onInputRowEvent = rowEventHandler as Function1<*, *>
                composerImpl.p(false)
                composerImpl.W(5004770)
                val viewModelChangedAgain = composerImpl.h(viewModel)
                var modeHandler = composerImpl.K()
                if (viewModelChangedAgain || modeHandler == empty) {
                    // Same caching for mode selection; kind 2 makes EventForwarder wrap the value
                    // in a ModeSelectedEvent.
                    modeHandler = EventForwarder(viewModel, 2)
                    composerImpl.h0(modeHandler)
                }
                val onModeSelected = modeHandler as Function1<*, *>
                composerImpl.p(false)
                ContentList.render(
                    subject as be.r_2, inputState, items, settings as InputRowConfig, style as v3.u_2, busy,
                    inputOptions, onInputRowEvent, onModeSelected, null, null, composer, 24576, 0,
                )
                // After the list, the bottom bar's height is passed to Spacers.bottom.
                Spacers.bottom((primary as BottomBarState).height, composer, 0)
                composerImpl.p(true)
            }
            else -> {
                val headerScope = receiver as CollapsingHeaderScope
                val scrollState = mf.a_2.x(composer)
                val scaffoldScope = subject as CollapsingHeaderScaffoldScope
                val headerState = scaffoldScope.state
                // collapsed is true only when the header offset equals maxOffset exactly; any
                // partial collapse leaves it false.
                val collapsed = headerState.offset.f() == headerState.maxOffset()
                val composerImpl = composer as e3.s_2
                composerImpl.W(757320342)
                composerImpl.W(5004770)
                val rememberedState = scaffoldScope.state
                val stateChanged = composerImpl.f(rememberedState)
                var progressState = composerImpl.K()
                // The progress value is cached and recreated only when the header state instance
                // changes or the slot is empty; HeaderStateReader with kind 2 supplies it.
                if (stateChanged || progressState == empty) {
                    progressState = e3.z.o(HeaderStateReader(rememberedState, 2))
                    composerImpl.h0(progressState)
                }
                val progress = progressState as u1_2<*>
                composerImpl.p(false)
                composerImpl.p(false)
                var colors = composerImpl.j(ColorsLocal.localColors) as AppColors?
                if (colors == null) {
                    val factory = composerImpl.j(ColorsLocal.localColorsFactory) as AppColorsFactory
                    var mode = composerImpl.j(ThemeModeLocal.localThemeMode) as ThemeMode?
                    if (mode == null) {
                        composerImpl.W(1295570122)
                        val inspectionMode = composerImpl.j(d1_2.a) as Boolean
                        composerImpl.p(false)
                        mode =
                            if (inspectionMode) {
                                ThemeMode.STANDARD
                            } else if (G2_2.B(composerImpl, 1295571704, composerImpl, false)) {
                                ThemeMode.LIGHTS_OUT
                            } else {
                                ThemeMode.STANDARD
                            }
                    }
                    colors = factory.create(mode, composerImpl)
                }
                val headerBackground = colors.headerBackground
                // The background is derived from headerBackground and the current progress read as
                // a Float, and it is recomputed on every invocation.
                val background = A_2.b((progress.value as Number).toFloat(), headerBackground)
                composerImpl.W(-938018797)
                val dragSurface = DragSurface
                composerImpl.W(797848323)
                composerImpl.W(-2057102010)
                composerImpl.W(1849434622)
                var rememberedDragState = composerImpl.K()
                // The drag state is created only on the first pass, when the slot is empty, and is
                // never rebuilt, unlike the keyed values above.
                if (rememberedDragState == empty) {
                    val dragDelta = C2.k_2(26)
                    val draggableState = v2.o_2(dragDelta)
                    composerImpl.h0(draggableState)
                    rememberedDragState = draggableState
                }
                val dragState = rememberedDragState as R0_2
                composerImpl.p(false)
                val dragModifier =
                    androidx.compose.foundation.gestures.a_2.b(
                        dragSurface, dragState, q0_2.Vertical, false, false, null, null, 248,
                    )
                composerImpl.p(false)
                val layeredModifier = G9.a_2.N(dragModifier, -1.0f)
                composerImpl.p(false)
                composerImpl.p(false)
                composerImpl.W(5004770)
                val backgroundChanged = composerImpl.e(background)
                var drawBackground = composerImpl.K()
                // The draw callback is rebuilt only when e(background) reports a change or the
                // slot is empty, so an unchanged colour reuses the same callback.
                if (backgroundChanged || drawBackground == empty) {
                    drawBackground = J2.c_2(background, 11)
                    composerImpl.h0(drawBackground)
                }
                val onDraw = drawBackground as Function1<*, *>
                composerImpl.p(false)
                val headerModifier = androidx.compose.ui.draw.a_2.b(layeredModifier, onDraw)
                val toolbarState = settings as ToolbarState
                // The toolbar and the title row below receive the same scrollState and collapsed
                // flag, so both read one scroll position.
                HeaderBar.toolbar(
                    style as HeaderStyle, layout as HeaderLayout, toolbarState, collapsed, primary as Function1<*, *>,
                    secondary as Function1<*, *>, headerModifier, scrollState, composerImpl, 64, 0,
                )
                val toolbarItems = toolbarState.items
                val onFirst = primary as Function1<*, *>
                // toolbarState.items go to the title row, and changed is masked with 0xe and
                // combined with 0x8000; for example changed 0x6 gives 0x8006.
                HeaderBar.titleRow(
                    headerScope, style as HeaderStyle, scrollState, collapsed, layout as HeaderLayout, onFirst,
                    toolbarItems, composerImpl, changed and 0xe or 0x8000,
                )
            }
        }
    }
}
