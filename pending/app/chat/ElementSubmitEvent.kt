/*
 * Packs fifteen different one-argument callbacks into one class: four untyped slots hold the
 * captured values, and invoke casts them to the types that the branch chosen by classId needs. The
 * argument passed to invoke is the branch's only per-call input, and some branches pass it last to
 * a library function. The secondary constructors reorder their parameters so each lands in the
 * slot its branch reads. Several branches keep state across calls through Ref holders that the
 * caller also holds, so repeated invocations share and update the same count, flag or float
 * values.
 */
package app.chat

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import app.headers.HeaderContentLambda
import app.history.HistoryHeader
import app.history.HistoryState
import app.history.LoadedHistory
import app.image.AttachedImage
import app.keys.KeyLambda
import app.layout.MeasuredSlots
import app.lazy.ItemContentTypeLambda
import app.lazy.ItemKeyLambda
import app.listitems.ListItemLambda
import app.media.MediaPicker
import app.mediaitems.MediaItemsLambda
import app.prompt.IdlePromptMode
import app.prompt.ImageEditPromptMode
import app.prompt.ImageEditPromptSent
import app.prompt.PromptMode
import app.prompt.PromptSent
import app.prompt.QueryPromptMode
import app.prompt.QuerySent
import app.prompt.TextPromptMode
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import io.intercom.android.sdk.ui.component.MediaPickerButtonCTAStyle
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * One-argument callback that holds up to four captured values and picks its behaviour by [classId].
 */
class ElementSubmitEvent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {

    /**
     * Stores model in first, navController in second, items in third and context in fourth with
     * classId 7, the order in which branch 7 reads them.
     */
    constructor(
        model: HelpCenterViewModel,
        items: List<*>,
        context: Context,
        navController: L6.N_2
    ) : this(model, navController, items, context, 7)

    /**
     * Stores measuredSizes, measuredCount, items and layout in slots one to four with classId 0,
     * matching the casts in branch 0.
     */
    constructor(
        measuredSizes: ArrayList<Int>?,
        measuredCount: Ref.IntRef,
        items: List<*>,
        index: Int,
        layout: SlotLayout
    ) : this(measuredSizes, measuredCount, items, layout, 0)

    /**
     * Puts selected in first, onFirst in second, items in third and onSecond in fourth with
     * classId 5, matching branch 5.
     */
    constructor(
        items: List<*>,
        selected: String?,
        onFirst: Function1<*, *>,
        onSecond: Function1<*, *>
    ) : this(selected, onFirst, items, onSecond, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Any classId outside 0 to 13 takes the else branch; a slot value of the wrong type makes
        // its cast throw ClassCastException here, not at construction.
        return when (classId) {
            // Sums slot extents along the layout's main axis, appends the sum and advances a
            // shared counter that stops at the item count.
            0 -> {
                val measured = o as MeasuredSlots
                val count = measured.slotCount()
                var total = 0
                for (index in 0 until count) {
                    // Each slot size is packed as width in the high 32 bits and height in the low 32 bits.
                    total += if ((fourth as SlotLayout).orientation == Orientation.Vertical) {
                        (measured.slotSize(index) and 0xffffffffL).toInt()
                    } else {
                        (measured.slotSize(index) shr 32).toInt()
                    }
                }
                val measuredSizes = first as ArrayList<Int>?
                measuredSizes?.add(total)
                val measuredCount = second as Ref.IntRef
                // The counter rises by one per call until it equals the number of items, so with
                // three items it stops at 3 however often this runs.
                if (measuredCount.element != (third as List<*>).size) {
                    measuredCount.element++
                }
                Unit
            }
            1 -> {
                o as app.dispatch4.K_2
                val state = first as J2.A0_2
                // All session setup is skipped when state.b() is false; J2.a0() is returned either
                // way.
                if (state.b()) {
                    val session = Ref.ObjectRef<g4.L_2>()
                    val processor = state.d
                    val onValueChange = state.v
                    // The session holder is passed while still empty and is only filled after the
                    // new session exists, so the callback reads it later and not at build time.
                    val onEditCommand = B8.d_2(processor, onValueChange, session, 4)
                    val inputService = second as g4.G_2
                    val platformService = inputService.a
                    platformService.f(third as g4.F_2, fourth as g4.o_2, onEditCommand, state.w)
                    val newSession = g4.L_2(inputService, platformService)
                    // The same new session is stored in the service, the local holder and state.e,
                    // so all three refer to one object.
                    inputService.b.set(newSession)
                    session.element = newSession
                    state.e = newSession
                }
                J2.a0()
            }
            2 -> {
                val entry = o as L6.l_2
                (first as Ref.BooleanRef).element = true
                (second as O6.k_2).a(third as L6.G_2, fourth as Bundle?, entry, emptyList())
                Unit
            }
            3 -> {
                val closeable = o as M2.h_2
                (first as Function0<*>).invoke()
                val shouldClose = second as Function0<*>?
                if (shouldClose == null || shouldClose.invoke() as Boolean) {
                    closeable.close()
                }
                (third as U2.T_2).v(fourth as U2.Z_2)
                Unit
            }
            4 -> {
                val scope = o as B2.A_2
                val header = third as HistoryHeader
                val onClick = second as Function1<Any?, Any?>
                val headerContent = HeaderContentLambda(onClick, header, 11)
                // The header entry is added on every call, before any media entry, and shares
                // onClick with the media content.
                B2.A_2.b(scope, "header-items", m3.d_2(-1051601778, headerContent, true), 2)
                val state = first as HistoryState?
                var loaded: LoadedHistory? = if (state is LoadedHistory) state else null
                if (loaded != null) {
                    if (loaded.items.isEmpty()) {
                        loaded = null
                    }
                    if (loaded != null) {
                        val picker = fourth as MediaPicker
                        val mediaContent = MediaItemsLambda(6, loaded, picker, onClick, false)
                        B2.A_2.b(scope, "media-items", m3.d_2(524523395, mediaContent, true), 2)
                    }
                }
                Unit
            }
            5 -> {
                val scope = o as B2.A_2
                // Each of the items becomes one entry, keyed and typed through lambdas that
                // capture the same list; the content also captures selected and both callbacks.
                val itemKey = KeyLambda(24)
                val items = third as List<*>
                val size = items.size
                val key = ItemKeyLambda(7, itemKey, items)
                val contentType = ItemContentTypeLambda(6, items)
                val onFirst = second as Function1<Any?, Any?>
                val onSecond = fourth as Function1<Any?, Any?>
                val selected = first as String?
                val content = ListItemLambda(items, selected, onFirst, onSecond, 1)
                val itemContent = m3.d_2(802480018, content, true)
                (scope as B2.k_2).r(size, key, contentType, itemContent)
                Unit
            }
            6 -> {
                val inputScope = o as s1.b_2
                // Forwards the four captured values with the invoke argument appended last.
                val text = third as String?
                CameraInputButtonKt.g(
                    first as Function1<Any?, Any?>,
                    second as Context,
                    text,
                    fourth as e3.h0_2,
                    inputScope
                )
            }
            7 -> {
                val graphBuilder = o as L6.K_2
                val items = third as List<*>
                val navController = second as L6.N_2
                // The graph builder received by invoke goes last, after the captured model, items,
                // nav controller and context.
                HelpCenterScreenKt.c(
                    first as HelpCenterViewModel,
                    items,
                    navController,
                    fourth as Context,
                    graphBuilder
                )
            }
            8 -> {
                val columnScope = o as J2.v0_2
                val onAnswer = second as Function1<Any?, Any?>
                val padding = third as R3.p1_2
                // The column scope from invoke is appended after the four captured values.
                QuestionComponentKt.b(first as QuestionState, onAnswer, padding, fourth as v3.k_2, columnScope)
            }
            9 -> {
                val choice = o as String?
                val selection = second as e3.h0_2
                val onAnswer = third as Function1<Any?, Any?>
                // The chosen string from invoke goes last, after the captured values.
                SingleChoiceQuestionKt.f(first as v3.k_2, selection, onAnswer, fourth as String?, choice)
            }
            10 -> {
                val picked = o as List<*>
                val onResult = second as Function1<Any?, Any?>
                val launcher = third as q1.n_2
                // The picked list from invoke is passed last, after scope, result callback,
                // launcher and style.
                MediaPickerButtonKt.d(
                    first as CoroutineScope,
                    onResult,
                    launcher,
                    fourth as MediaPickerButtonCTAStyle,
                    picked
                )
            }
            11 -> {
                // Turns a submitted prompt into one event for the current mode, after always
                // running the first callback.
                val prompt = o as String
                (first as Function0<*>).invoke()
                val mode = second as PromptMode?
                val isTextMode = mode == TextPromptMode
                val onEvent = third as Function1<Any?, Any?>
                if (isTextMode) {
                    onEvent(PromptSent(prompt))
                } else if (mode is QueryPromptMode) {
                    // Query prompts are trimmed before sending, so "  cats " is sent as "cats";
                    // text and image-edit prompts keep their spacing.
                    val trimmed = prompt.trim()
                    onEvent(QuerySent(trimmed))
                } else if (mode is ImageEditPromptMode) {
                    val image = fourth as AttachedImage?
                    if (image != null) {
                        onEvent(ImageEditPromptSent(prompt, image))
                    }
                } else if (mode != IdlePromptMode) {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            12 -> {
                // Advances every animation of a transition for one frame and records whether any
                // is still running.
                val frameTimeNanos = o as Long
                val override = (first as e3.h0_2).value as e3.u1_2?
                val currentTimeNanos = if (override != null) (override.value as Number).toLong() else frameTimeNanos
                val transition = second as app.animation.Q_2
                val startTimeNanos = transition.c
                val animations = transition.a
                val durationScale = third as Ref.FloatRef
                val scope = fourth as CoroutineScope
                var index = 0
                // Long.MIN_VALUE marks a transition that has not started; it and any change in the
                // scale read from the scope's context restart timing from this frame.
                if (startTimeNanos == Long.MIN_VALUE || durationScale.element != p2.e_2.l(scope.coroutineContext)) {
                    transition.c = frameTimeNanos
                    val content = animations.x
                    val size = animations.Z
                    for (i in 0 until size) {
                        (content[i] as app.animation.N_2).C0 = true
                    }
                    durationScale.element = p2.e_2.l(scope.coroutineContext)
                }
                val scale = durationScale.element
                // A zero scale snaps each animation to its target and sets C0 again, without
                // computing play time.
                if (scale == 0.0f) {
                    val content = animations.x
                    val size = animations.Z
                    while (index < size) {
                        val animation = content[index] as app.animation.N_2
                        val target = animation.A0.c
                        animation.z0.value = target
                        animation.C0 = true
                        index++
                    }
                } else {
                    // Play time is elapsed time divided by the scale: from 1,000,000,000 ns to
                    // 3,000,000,000 ns with scale 2.0 gives 1,000,000,000 ns.
                    val playTimeNanos = ((currentTimeNanos - transition.c) / scale).toLong()
                    val content = animations.x
                    val size = animations.Z
                    var allFinished = true
                    for (i in 0 until size) {
                        val animation = content[i] as app.animation.N_2
                        if (!animation.B0) {
                            val owner = animation.E0
                            owner.b.value = false
                            if (animation.C0) {
                                animation.C0 = false
                                // Storing the current play time as the offset makes the
                                // animation's own play time start at zero on this frame.
                                animation.D0 = playTimeNanos
                            }
                            val playTime = playTimeNanos - animation.D0
                            val animatedValue = animation.A0.g(playTime)
                            animation.z0.value = animatedValue
                            // B0 stores the result of A0.f for this play time; animations with B0
                            // set are skipped on later frames.
                            animation.B0 = animation.A0.f(playTime)
                        }
                        if (!animation.B0) {
                            allFinished = false
                        }
                    }
                    // Stays true while at least one animation has B0 unset.
                    transition.d.value = !allFinished
                }
                Unit
            }
            13 -> {
                val animationScope = o as p2.l_2<*, *>
                // Scrolls by the change in the animated value since the last frame and stores the
                // current velocity.
                val currentValue = (animationScope.e.value as Number).toFloat()
                val lastValue = first as Ref.FloatRef
                val delta = currentValue - lastValue.element
                val consumed = (second as ScrollScope).scrollBy(delta)
                // The stored value is read again from the scope, so it tracks the animation even
                // when the scroll consumed less.
                lastValue.element = (animationScope.e.value as Number).toFloat()
                val velocity = ((animationScope.a.b as Function1<Any?, Any?>).invoke(animationScope.f) as Number).toFloat()
                (third as Ref.FloatRef).element = velocity
                // Stop once the scroll no longer consumes the animated delta.
                if (Math.abs(delta - consumed) > 0.5f) {
                    animationScope.a()
                }
                Unit
            }
            else -> {
                // Applies the change in the animated value through the second slot and then tests
                // the accumulated value with the fourth slot's predicate.
                val animationScope = o as p2.l_2<*, *>
                val currentValue = (animationScope.e.value as Number).toFloat()
                val previousValue = first as Ref.FloatRef
                val delta = currentValue - previousValue.element
                if (!v2.e0_2.a(delta)) {
                    val scrollScope = third as v2.V0_2
                    // When the leftover fails the check, a() is called and the method returns
                    // before the stored value or the predicate is touched.
                    if (!v2.e0_2.a(delta - (second as Db.c_2).f(scrollScope, delta))) {
                        animationScope.a()
                        return Unit
                    }
                    // Adding delta to the stored value makes it equal the current animated value.
                    previousValue.element += delta
                }
                val reached = previousValue.element
                // The predicate sees the stored value even when delta passed the check and was not
                // applied.
                if ((fourth as J2.R0_2).invoke(reached) as Boolean) {
                    animationScope.a()
                }
                Unit
            }
        }
    }
}
