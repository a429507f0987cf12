/*
 * Packs many small composable bodies into one Function3: the tag picks the branch that invoke
 * runs, and the payload carries the one captured value that branch casts and uses. Some branches
 * build and return a modifier-like value from stored state, such as window-corner clipping, slot
 * offsets, transition scale and alpha, or padding. Other branches emit content, such as icons, a
 * sheet, list items, a media row or a gradient border, and return Unit. Stored values follow one
 * pattern: a value read from K() is kept unless it is identical to the sentinel read at the top of
 * invoke or a change check (f or h) returns true; in that case a new value is built and passed to
 * h0. Along every path through a branch, each W call is matched by a later p(false) call, so
 * reordering or skipping those calls changes the sequence the composer sees.
 */
package app.overlay

import app.actions.ActionDispatcher
import adapters.ModifierAdapter
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import chat.ChatEvent2
import app.chat.ui3.ChatComposables
import clipboard.ItemCopyEvent
import app.ui.animation.ColorAnimations
import compat.RoundedCornerApi
import corners.ComposeUtils
import feedback.Feedback
import groups.GroupHelpers
import history.ComposableLambdas
import app.grok.history.DefaultHistoryComponent
import icons.IconPainter
import icons.TintedIcon
import app.imagefeed2.ImageSource
import kotlin.random.Random
import lambdas.SwitchLambda
import media.MediaActionLambda
import media.MediaKind
import messages.MessageEntry
import messageviews.MessageEntryViews
import app.ui.ComposedModifierFactory
import app.voice.PersonalityId
import shapes.MaterialConstants
import sheets.WhatsNewSheet
import sizing.SizeModifiers
import slots.ActionClickListener
import slots.SlotAnchor
import slots.SlotContent
import slots.SlotDefaults
import app.dispatch.SwitchedTask
import app.chat.search.ComposeNodeUpdater
import app.whatsnew.WhatsNewViewModel

/**
 * One instance stands for one lambda. A tag paired with a payload of the wrong type fails with
 * ClassCastException at that branch's first payload cast.
 */
class ComposeLambdaDispatcher(
    @JvmField val tag: Int,
    @JvmField val payload: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes tag 14, whose branch casts the payload back to r2.h0_2; the options argument does not
     * reach either field.
     */
    constructor(provider: r2.h0_2, options: x2.l_2) : this(14, provider)

    /**
     * All three arguments arrive untyped and each branch casts them itself; changedArg must be a
     * Number in every branch, even where its value is discarded. Modifier-producing tags return
     * the built value, and content tags return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Sentinel: a value from K() that is identical to it counts as not yet stored, so a new
        // value is built and handed to h0.
        val empty = e3.n_2.b
        when (tag) {
            // Tag 0 clips the modifier. If host.shapeProvider is set, the shape comes from that
            // provider. Otherwise each corner of the shape follows the device's rounded window
            // corner, but only at corners the view's own bounds actually reach.
            0 -> {
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                val composerImpl = composer as e3.s_2
                composerImpl.W(-1799646781)
                val host = payload as RowScopeHolder
                val result: Modifier
                if (host.shapeProvider == null) {
                    composerImpl.W(1694037005)
                    val factoryLambda = ComposedModifierFactory(1, host)
                    composerImpl.W(972114425)
                    val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                    val density = composerImpl.j(R3.K0_2.h) as o4.d_2
                    composerImpl.W(-1243583549)

                    // Window corner radii and size, remembered per context
                    val changedContext = composerImpl.f(context)
                    var screenInfo = composerImpl.K()
                    // The window info is recomputed when f(context) reports true or nothing was
                    // stored. The result is stored through h0 even when it is null, so a null
                    // outcome is not retried until the context changes.
                    if (changedContext || screenInfo === empty) {
                        screenInfo = run {
                            // Rounded-corner insets and maximumWindowMetrics need API 31. Older
                            // versions produce null, which selects the default CornerInset path
                            // below.
                            if (Build.VERSION.SDK_INT < 31) return@run null
                            val windowManager = context.getSystemService(WindowManager::class.java) ?: return@run null
                            val metrics = windowManager.maximumWindowMetrics ?: return@run null
                            val insets = metrics.windowInsets
                            val tl = RoundedCornerApi.topLeftCorner(insets)?.let {
                                // Each reported corner radius goes through density.f0 and is
                                // wrapped in o4.h_2. A corner the display does not report stays
                                // null and is handed as null to resolveCorner.
                                o4.h_2(density.f0(it.radius))
                            }
                            val tr = RoundedCornerApi.topRightCorner(insets)?.let {
                                o4.h_2(density.f0(it.radius))
                            }
                            val br = RoundedCornerApi.bottomRightCorner(insets)?.let {
                                o4.h_2(density.f0(it.radius))
                            }
                            val bl = RoundedCornerApi.bottomLeftCorner(insets)?.let {
                                o4.h_2(density.f0(it.radius))
                            }
                            // Width and height come from the maximum window bounds and are
                            // compared below against the view's right and bottom edges.
                            ScreenInfo(CornerRadii(tl, tr, br, bl), metrics.bounds.width(), metrics.bounds.height())
                        }
                        composerImpl.h0(screenInfo)
                    }
                    val cached = screenInfo as ScreenInfo?
                    composerImpl.p(false)

                    composerImpl.W(-1243581676)
                    if (cached == null) {
                        // No window metrics: default corner insets
                        result = factoryLambda.invoke(modifier, CornerInset(), composerImpl, changedFlags and 0xe) as Modifier
                        composerImpl.p(false)
                        composerImpl.p(false)
                    } else {
                        // This p(false) closes the W(-1243581676) call on this path; the null path
                        // closes it at the first of its two p(false) calls.
                        composerImpl.p(false)

                        // Track view bounds
                        val view = composerImpl.j(AndroidCompositionLocals_androidKt.f) as View
                        val direction = composerImpl.j(R3.K0_2.n) as o4.t_2
                        composerImpl.W(-1243575593)
                        // The bounds holder is stored once, built from e3.z.s(null), and is never
                        // replaced. BoundsReporter receives this same holder, and a null value
                        // read from it yields the default CornerInset.
                        var boundsState = composerImpl.K()
                        if (boundsState === empty) {
                            boundsState = e3.z.s(null)
                            composerImpl.h0(boundsState)
                        }
                        val boundsStateMut = boundsState as e3.h0_2
                        composerImpl.p(false)

                        // Compute corner insets based on proximity to screen edges
                        val bounds = boundsStateMut.value as w3.g_2?
                        val cornerInset: CornerInset
                        if (bounds == null) {
                            cornerInset = CornerInset()
                        } else {
                            // A corner is passed as touching only when the view reaches that
                            // window corner. For example, with a 1080 by 2400 window and bounds of
                            // left 0, top 0, right 1080, bottom 300, only top-left and top-right
                            // are passed as true. Bottom-right needs bottom of at least 2400, so
                            // it is passed as false.
                            val radii = cached.cornerRadii
                            val left = bounds.a
                            val top = bounds.b
                            val topLeft = ComposeUtils.resolveCorner(radii.topLeft, left <= 0.0f && top <= 0.0f)
                            val screenWidth = cached.width.toFloat()
                            val right = bounds.c
                            val topRight = ComposeUtils.resolveCorner(radii.topRight, right >= screenWidth && top <= 0.0f)
                            val screenHeight = cached.height
                            val bottom = bounds.d
                            val bottomRight = ComposeUtils.resolveCorner(
                                radii.bottomRight,
                                right >= screenWidth && bottom >= screenHeight.toFloat()
                            )
                            val bottomLeft = ComposeUtils.resolveCorner(
                                radii.bottomLeft,
                                left <= 0.0f && bottom >= screenHeight.toFloat()
                            )
                            val ordinal = direction.ordinal
                            // Ordinal 0 keeps the corners in the order they were measured, and
                            // ordinal 1 swaps left and right. Any other ordinal throws
                            // NoWhenBranchMatchedException.
                            cornerInset = if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw NoWhenBranchMatchedException()
                                }
                                // The second layout direction mirrors the corners horizontally
                                CornerInset(topRight, topLeft, bottomLeft, bottomRight)
                            } else {
                                CornerInset(topLeft, topRight, bottomRight, bottomLeft)
                            }
                        }

                        composerImpl.W(-1243570520)
                        // A new BoundsReporter, given mode 0, is built only when h(view) reports
                        // true or nothing was stored, so the callback keeps writing into the one
                        // bounds holder created above.
                        val changedView = composerImpl.h(view)
                        var boundsUpdater = composerImpl.K()
                        if (changedView || boundsUpdater === empty) {
                            boundsUpdater = BoundsReporter(view, boundsStateMut, 0)
                            composerImpl.h0(boundsUpdater)
                        }
                        val onBounds = boundsUpdater as Function1<Any?, Unit>
                        composerImpl.p(false)
                        // The factory receives the modifier already wrapped by a_2.d with the
                        // bounds callback, plus insets taken from the last stored bounds. Changed
                        // flags are passed as 0 here, whereas the no-metrics path passes
                        // changedFlags and 0xe.
                        result = factoryLambda.invoke(
                            androidx.compose.ui.layout.a_2.d(modifier, onBounds),
                            cornerInset,
                            composerImpl,
                            0
                        ) as Modifier
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.W(1694195539)
                    // Shape path: shapeProvider is called with the host's current fraction and the
                    // MaterialConstants from constantsState. Its result is cast to x3.u0_2 and
                    // passed to clipToShape. The null check above is what makes the !! hold.
                    val fraction = host.currentFraction()
                    val constants = host.constantsState.value as MaterialConstants
                    result = RowScopeHolder.clipToShape(
                        host,
                        modifier,
                        host.shapeProvider!!.invoke(fraction, constants) as x3.u0_2,
                        composerImpl
                    )
                    composerImpl.p(false)
                }
                composerImpl.p(false)
                return result
            }
            // Tag 1 places content inside z2.g_2.a with alignment q3.c_2.i. That content is
            // SwitchLambda(3, padding, capturedState) wrapped by m3.e_2.e under a fixed key.
            1 -> {
                val padding = receiver as z2.v0_2
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                // When the low two bits of changedFlags are 0, they become 4 if f(padding) reports
                // true and 2 otherwise. For example, changedArg 16 with f returning false gives
                // 18.
                val bits = if ((changedFlags and 6) == 0) {
                    changedFlags or if ((composer as e3.s_2).f(padding)) 4 else 2
                } else {
                    changedFlags
                }
                // The early return needs the masked bits to equal 18 and z() to return true. For
                // example, 18 and 0x13 gives 18, so z() is checked; but 20 and 0x13 gives 16, so
                // the branch composes without asking z().
                if ((bits and 0x13) == 18) {
                    val composerImpl = composer as e3.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val alignment: q3.j_2 = q3.c_2.i
                val capturedState = payload as e3.h0_2
                z2.g_2.a(
                    null, alignment, false,
                    m3.e_2.e(1935480327, SwitchLambda(3, padding, capturedState), composer),
                    composer, 3120, 5
                )
                return Unit
            }
            // Tag 2 draws the ChatEvent2 icon using the receiver's color. The color's change state
            // is folded into bits the same way tag 1 folds in the padding, and N then chooses
            // between drawing and Q().
            2 -> {
                val color = (receiver as x3.A_2).a
                val composer = composerArg as Composer
                var bits = (changedArg as Number).toInt()
                if ((bits and 6) == 0) {
                    bits = bits or if ((composer as e3.s_2).e(color)) 4 else 2
                }
                // shouldRender is false only when bits and 0x13 equals 18. Bit 0 of bits is passed
                // to N on its own.
                val shouldRender = (bits and 0x13) != 18
                val composerImpl = composer as e3.s_2
                if (composerImpl.N(1 and bits, shouldRender)) {
                    // bits shl 3 and 0x70 lifts the color flag bits by three places; for example,
                    // bits 4 becomes 32, and bits 18 becomes 144 and 0x70, which is 16.
                    TintedIcon.draw((payload as ChatEvent2).icon, color, composerImpl, bits shl 3 and 0x70)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            // Tags 3 and 4 draw a Drawable or a RemoteAction's icon through IconPainter.shared
            // with fixed flags 48. shouldRender is false only when bits and 0x11 equals 16; for
            // example, bits 16 skips, while bits 0 or 17 draws.
            3 -> {
                val color = (receiver as x3.A_2).a
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                val shouldRender = (bits and 0x11) != 16
                val composerImpl = composer as e3.s_2
                if (composerImpl.N(bits and 1, shouldRender)) {
                    IconPainter.shared.drawableIcon(payload as Drawable, composerImpl, 48)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            4 -> {
                val color = (receiver as x3.A_2).a
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                val shouldRender = (bits and 0x11) != 16
                val composerImpl = composer as e3.s_2
                if (composerImpl.N(bits and 1, shouldRender)) {
                    IconPainter.shared.actionIcon((payload as RemoteAction).icon, composerImpl, 48)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            // Tag 5 fills a sheet with WhatsNewSheet content for the payload view model, using a
            // modifier from d_2.d(Modifier.Companion, 1.0f). The early return happens only when
            // bits and 0x11 equals 16 and z() returns true.
            5 -> {
                val sheetScope = receiver as z2.A_2
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16) {
                    val composerImpl = composer as e3.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f)
                WhatsNewSheet.content(payload as WhatsNewViewModel, modifier, composer, 48)
                return Unit
            }
            // Tag 6 stores a SwitchedTask(21, component) click handler and passes it to I3_2.d
            // together with ComposableLambdas.iconContent as the icon slot.
            6 -> {
                val rowScope = receiver as z2.F0_2
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16) {
                    val skipComposer = composer as e3.s_2
                    if (skipComposer.z()) {
                        skipComposer.Q()
                        return Unit
                    }
                }
                val composerImpl = composer as e3.s_2
                composerImpl.W(5004770)
                val component = payload as DefaultHistoryComponent
                val changed = composerImpl.h(component)
                var handler = composerImpl.K()
                // The handler is rebuilt only when h(component) reports true or nothing was
                // stored, so a different history component gets a new handler and the same
                // component keeps the old one.
                if (changed || handler === empty) {
                    handler = SwitchedTask(21, component)
                    composerImpl.h0(handler)
                }
                val onClick = handler as kf.a_2
                composerImpl.p(false)
                app.compose.screens.I3_2.d(
                    onClick, null, false,
                    null, null, null,
                    ComposableLambdas.iconContent,
                    composerImpl, 1572864, 62
                )
                return Unit
            }
            // Tags 7 and 8 share one design. An offset holder is created once from o4.s_2(0L). An
            // ActionDispatcher is bound to the payload and that holder, and an ActionClickListener
            // is bound to density and the holder. Both callbacks are then joined in
            // SwitchLambda(10, ...) and attached by ModifierAdapter. The two tags differ only in
            // payload type, the dispatcher tag (24 or 25) and the listener mode (0 or 2).
            7 -> {
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val composerImpl = composer as e3.s_2
                composerImpl.W(-1914520728)
                val density = composerImpl.j(R3.K0_2.h) as o4.d_2
                var offsetState = composerImpl.K()
                if (offsetState === empty) {
                    offsetState = e3.z.s(o4.s_2(0L))
                    composerImpl.h0(offsetState)
                }
                val offsetStateMut = offsetState as e3.h0_2
                val measurable = payload as SlotContent
                val changed = composerImpl.h(measurable)
                var layoutCallback = composerImpl.K()
                // A new SlotContent, as judged by h(measurable), gets a new dispatcher, while the
                // offset holder it writes to stays the same stored one.
                if (changed || layoutCallback === empty) {
                    layoutCallback = ActionDispatcher(24, measurable, offsetStateMut)
                    composerImpl.h0(layoutCallback)
                }
                val action = layoutCallback as kf.a_2
                // A density change rebuilds only the listener; the dispatcher depends on the
                // payload alone, and both share the one offset holder.
                val changedDensity = composerImpl.f(density)
                var callback = composerImpl.K()
                if (changedDensity || callback === empty) {
                    callback =
                        ActionClickListener(
                            density,
                            offsetStateMut,
                            0
                        )
                    composerImpl.h0(callback)
                }
                val onPlaced = callback as Function1<Any?, Unit>
                val spec: p2.p_2 = SlotDefaults.animationSpec
                val result =
                    ModifierAdapter.attach(
                        modifier,
                        SwitchLambda(
                            10,
                            action,
                            onPlaced
                        )
                    )
                composerImpl.p(false)
                return result
            }
            8 -> {
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val composerImpl = composer as e3.s_2
                composerImpl.W(1980580247)
                val density = composerImpl.j(R3.K0_2.h) as o4.d_2
                var offsetState = composerImpl.K()
                if (offsetState === empty) {
                    offsetState = e3.z.s(o4.s_2(0L))
                    composerImpl.h0(offsetState)
                }
                val offsetStateMut = offsetState as e3.h0_2
                val anchor = payload as SlotAnchor
                val changed = composerImpl.h(anchor)
                var layoutCallback = composerImpl.K()
                if (changed || layoutCallback === empty) {
                    // Same as tag 7, but the dispatcher tag is 25 and the payload is a SlotAnchor.
                    layoutCallback = ActionDispatcher(25, anchor, offsetStateMut)
                    composerImpl.h0(layoutCallback)
                }
                val action = layoutCallback as kf.a_2
                val changedDensity = composerImpl.f(density)
                var callback = composerImpl.K()
                if (changedDensity || callback === empty) {
                    // Listener mode 2 here, against mode 0 in tag 7, is the only difference in the
                    // listener between the two tags.
                    callback =
                        ActionClickListener(
                            density,
                            offsetStateMut,
                            2
                        )
                    composerImpl.h0(callback)
                }
                val onPlaced = callback as Function1<Any?, Unit>
                val spec: p2.p_2 = SlotDefaults.animationSpec
                val result =
                    ModifierAdapter.attach(
                        modifier,
                        SwitchLambda(
                            10,
                            action,
                            onPlaced
                        )
                    )
                composerImpl.p(false)
                return result
            }
            // Tag 9 draws a gradient border made of two bands. Three color holders are seeded from
            // a palette chosen by PersonalityId.highlighted. The gradient stops pair fixed
            // fractional offsets with the current colors of those holders.
            9 -> {
                val visibilityScope = receiver as app.ui.animation.F_2
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // The stroke width is 0.4 on API 31 and above and 0.1 below it, and is applied by
                // h8.j_2.i to the sized and padded modifier.
                val strokeWidth = if (Build.VERSION.SDK_INT >= 31) 0.4f else 0.1f
                val borderColors: List<*> = if ((payload as PersonalityId).highlighted) {
                    ColorAnimations.primaryColors
                } else {
                    ColorAnimations.secondaryColors
                }
                val composerImpl = composer as e3.s_2
                composerImpl.W(1849434622)
                // Each holder is seeded from a random palette color only when nothing was stored,
                // so later recompositions keep the same three colors. The second and third reads
                // go through GroupHelpers.nextRememberedValue with the same key given to W.
                var firstRemembered = composerImpl.K()
                if (firstRemembered === empty) {
                    firstRemembered = app.ui.animation.O0_2.a((borderColors.random(Random.Default) as x3.A_2).a)
                    composerImpl.h0(firstRemembered)
                }
                val leftAnimatable = firstRemembered as p2.d_2
                var middleRemembered = GroupHelpers.nextRememberedValue(1849434622, composerImpl, false)
                if (middleRemembered === empty) {
                    middleRemembered = app.ui.animation.O0_2.a((borderColors.random(Random.Default) as x3.A_2).a)
                    composerImpl.h0(middleRemembered)
                }
                val middleAnimatable = middleRemembered as p2.d_2
                var lastRemembered = GroupHelpers.nextRememberedValue(1849434622, composerImpl, false)
                if (lastRemembered === empty) {
                    lastRemembered = app.ui.animation.O0_2.a((borderColors.random(Random.Default) as x3.A_2).a)
                    composerImpl.h0(lastRemembered)
                }
                // bottomStops is allocated here but filled only after the top band, and all three
                // of its entries are set before use.
                val bottomStops = arrayOfNulls<Pair<w3.e_2, Any?>>(3)
                val rightAnimatable = lastRemembered as p2.d_2
                composerImpl.p(false)
                val modifier = h8.j_2.i(
                    androidx.compose.foundation.layout.c_2.i(
                        SizeModifiers.fractionSize(1.0f, 0.5f, r0.a_2.f(Modifier.Companion, 24)),
                        0.0f, 48, 1
                    ),
                    strokeWidth
                )
                // Offsets pack x into the high 32 bits and y into the low 32 bits
                val topStops = arrayOfNulls<Pair<w3.e_2, Any?>>(3)
                // Example of the packing: x 0.0f gives a high word of 0 and y 0.5f gives a low
                // word of 0x3F000000, so the packed value is 0x000000003F000000. Masking with
                // 0xffffffffL stops a negative y from sign-extending into the x half.
                val topStart = (0.0f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)
                val topStartOffset = w3.e_2(topStart)
                val transparent = x3.A_2.j
                val topStartColor = x3.A_2(transparent)
                topStops[0] = Pair(topStartOffset, topStartColor)
                // The top band fades from transparent at (0, 0.5), through the middle holder's
                // color at (0.5, 0.6), and back to transparent at (1, 0.5).
                val topMiddle = (0.5f.toRawBits().toLong() shl 32) or (0.6f.toRawBits().toLong() and 0xffffffffL)
                val topMiddleOffset = w3.e_2(topMiddle)
                val topMiddleColor = middleAnimatable.d()
                topStops[1] = Pair(topMiddleOffset, topMiddleColor)
                val endX = 1.0f.toRawBits().toLong()
                val endY = 0.5f.toRawBits()
                // This is the same packing with the operands in the other order: x 1.0f is in the
                // high word and y 0.5f in the low word.
                val topEndOffset = w3.e_2((endY.toLong() and 0xffffffffL) or (endX shl 32))
                val topEndColor = x3.A_2(transparent)
                topStops[2] = Pair(topEndOffset, topEndColor)
                val topGradient = Oa.w0_2.K(topStops)
                // The bottom band runs along y 1.0 at x 0, 0.5 and 1, using the left, middle and
                // right holders. The middle holder is also used by the top band's center stop.
                val bottomStart = (0.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                val bottomStartOffset = w3.e_2(bottomStart)
                val bottomStartColor = leftAnimatable.d()
                bottomStops[0] = Pair(bottomStartOffset, bottomStartColor)
                val bottomMiddle = (0.5f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                val bottomMiddleOffset = w3.e_2(bottomMiddle)
                val bottomMiddleColor = middleAnimatable.d()
                bottomStops[1] = Pair(bottomMiddleOffset, bottomMiddleColor)
                val bottomEnd = (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                val bottomEndOffset = w3.e_2(bottomEnd)
                val bottomEndColor = rightAnimatable.d()
                bottomStops[2] = Pair(bottomEndOffset, bottomEndColor)
                // The two stop lists are wrapped into a single list and passed with the modifier
                // to applyGradients, and z2.r_2.a receives the result with flags 0.
                z2.r_2.a(
                    ComposeNodeUpdater.applyGradients(
                        modifier,
                        Oa.w0_2.K(arrayOf<List<*>>(topGradient, Oa.w0_2.K(bottomStops))),
                        composerImpl
                    ),
                    composerImpl,
                    0
                )
                return Unit
            }
            // Tag 10 scales and fades the modifier following the transition payload. Scale moves
            // between 0.8 and 1.0 and alpha between 0 and 1, taken from the transition's current
            // Boolean and its target Boolean. For example, current true and target false animates
            // scale from 1.0 to 0.8 and alpha from 1 to 0.
            10 -> {
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val composerImpl = composer as e3.s_2
                composerImpl.W(-1498516085)
                // The two properties use different specs: FastSpatial for scale and FastEffects
                // for alpha.
                val scaleSpec = app.compose.screens.I3_2.l(d3.E_2.FastSpatial, composerImpl)
                val alphaSpec = app.compose.screens.I3_2.l(d3.E_2.FastEffects, composerImpl)
                val converter = p2.e_2.i
                val transition = payload as app.animation.K0_2
                val currentVisible = transition.a.h() as Boolean
                composerImpl.W(-1553362193)
                // A false state maps to 0.8 here, so a hidden item is shrunk rather than collapsed
                // to zero.
                val currentScale = if (currentVisible) 1.0f else 0.8f
                composerImpl.p(false)
                val targetState = transition.d
                val targetVisible = targetState.value as Boolean
                composerImpl.W(-1553362193)
                val targetScale = if (targetVisible) 1.0f else 0.8f
                composerImpl.p(false)
                transition.f()
                composerImpl.W(386845748)
                composerImpl.p(false)
                val scaleAnimation = app.animation.O0_2.d(
                    transition, currentScale, targetScale, scaleSpec, converter, composerImpl, 196608
                )
                val currentShown = transition.a.h() as Boolean
                composerImpl.W(2073045083)
                val currentAlpha = if (currentShown) 1.0f else 0.0f
                composerImpl.p(false)
                val targetShown = targetState.value as Boolean
                composerImpl.W(2073045083)
                val targetAlpha = if (targetShown) 1.0f else 0.0f
                composerImpl.p(false)
                transition.f()
                composerImpl.W(-281714272)
                composerImpl.p(false)
                val alphaAnimation = app.animation.O0_2.d(
                    transition, currentAlpha, targetAlpha, alphaSpec, converter, composerImpl, 196608
                )
                // The one scale value fills two argument positions, so scaling is the same on both
                // axes, and the alpha value fills the third.
                val result = androidx.compose.ui.graphics.a_2.b(
                    modifier,
                    (scaleAnimation.F0.value as Number).toFloat(),
                    (scaleAnimation.F0.value as Number).toFloat(),
                    (alphaAnimation.F0.value as Number).toFloat(),
                    0.0f, 0.0f, 0.0f, null, false, 0, 131064
                )
                composerImpl.p(false)
                return result
            }
            // Tags 11 and 12 render one lazy-list item from the payload, a MessageEntry or an
            // ItemCopyEvent. The item scope is cast but not passed on, and the skip test matches
            // tag 5.
            11 -> {
                val itemScope = receiver as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16) {
                    val composerImpl = composer as e3.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                MessageEntryViews.entry(payload as MessageEntry, composer, 0)
                return Unit
            }
            12 -> {
                val itemScope = receiver as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16) {
                    val composerImpl = composer as e3.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                OverlayContent.copyEventItem(payload as ItemCopyEvent, composer, 0)
                return Unit
            }
            // Tag 13 shows an image media action row, using MediaKind.IMAGES and a
            // MediaActionLambda(source, 2) click handler. The modifier is
            // d_2.d(Modifier.Companion, 1.0f) passed through c_2.k with 12.
            13 -> {
                val visibilityScope = receiver as app.ui.animation.F_2
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val kind = MediaKind.IMAGES
                val composerImpl = composer as e3.s_2
                composerImpl.W(5004770)
                val source = payload as ImageSource
                val changed = composerImpl.h(source)
                var handler = composerImpl.K()
                // A new handler is built only when h(source) reports true or nothing was stored,
                // so each ImageSource gets its own click handler.
                if (changed || handler === empty) {
                    handler = MediaActionLambda(source, 2)
                    composerImpl.h0(handler)
                }
                val onClick = handler as kf.a_2
                composerImpl.p(false)
                OverlayContent.mediaActionRow(
                    kind, onClick,
                    androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f), 12
                    ),
                    composerImpl, 390
                )
                return Unit
            }
            // Tag 14 returns a stored r2.i0_2 instance, replaced when f(r2.v0_2.a) reports true.
            // The payload is only cast, so a wrong payload type still throws before anything is
            // stored.
            14 -> {
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val composerImpl = composer as e3.s_2
                composerImpl.W(-353972293)
                payload as r2.h0_2
                composerImpl.W(1257603829)
                composerImpl.p(false)
                val changed = composerImpl.f(r2.v0_2.a)
                var instance = composerImpl.K()
                if (changed || instance === empty) {
                    instance = r2.i0_2()
                    composerImpl.h0(instance)
                }
                val result = instance as r2.i0_2
                composerImpl.p(false)
                return result
            }
            // Tag 15 shows a feedback item in a lazy list. The item scope's change state is folded
            // into the flags the same way tag 1 does it. The modifier comes from lazy.a_2.a on the
            // item scope, wrapped by animation.b_2.b.
            15 -> {
                val itemScope = receiver as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val flags = if ((changed and 6) == 0) {
                    changed or if ((composer as e3.s_2).f(itemScope)) 4 else 2
                } else {
                    changed
                }
                if ((flags and 0x13) == 18) {
                    val composerImpl = composer as e3.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val animatedModifier = androidx.compose.animation.b_2.b(
                    androidx.compose.foundation.lazy.a_2.a(itemScope, Modifier.Companion), null, 3
                )
                ChatComposables.feedbackItem(payload as Feedback, animatedModifier, composer, 0)
                return Unit
            }
            else -> {
                // Any other tag, including every value above 15 and any negative value, treats the
                // payload as z2.v0_2 and returns a stored z2.w0_2 built from it, rebuilt when
                // f(padding) reports true.
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val composerImpl = composer as e3.s_2
                composerImpl.W(114694318)
                val padding = payload as z2.v0_2
                val changed = composerImpl.f(padding)
                var rememberedModifier = composerImpl.K()
                if (changed || rememberedModifier === empty) {
                    rememberedModifier = z2.w0_2(padding)
                    composerImpl.h0(rememberedModifier)
                }
                val result = rememberedModifier as z2.w0_2
                composerImpl.p(false)
                return result
            }
        }
    }
}
