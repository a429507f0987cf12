/*
 * A function object holds a case number and three untyped captured values, and each call to invoke
 * casts its argument and those values differently for each case. Case 0 fills a track request with
 * size, source, layers and simulcast codecs; cases 1 to 7 delegate or choose values for layout,
 * animation, lifecycle and drawing; cases 8 and 9 are steps of a drag-and-drop tree traversal; any
 * other number runs a focus-search step. The captured values must match the types the chosen case
 * casts to, or invoke throws ClassCastException.
 */
package app.flow

import Ie.o0_2
import Ke.o_2
import app.compose.helpers.a_2
import kotlin.jvm.internal.Ref
import livekit.LivekitModels
import livekit.LivekitRtc
import app.activity.B_2
import x3.E0_2

class TrackSwitchLambda : (Any?) -> Any {

    /**
     * Fixed at construction and never changed, so each instance always runs the same branch of
     * invoke.
     */
    val caseIndex: Int
    /**
     * The meaning and type of captured1 to captured3 depend on caseIndex, which is why invoke
     * casts them on every call.
     */
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?

    constructor(chatUiState: Ref.ObjectRef<*>, element: t3.g_2, strings: t3.c_2) : super() {
        // Case 9 reads captured1 as the node used to reach the drag-and-drop manager, captured2 as
        // the holder that receives a matching node, and captured3 as the input for the position
        // check.
        this.caseIndex = 9
        this.captured1 = element
        this.captured2 = chatUiState
        this.captured3 = strings
    }

    constructor(elements: v3.A_2, scrollState: v3.n_2, placeholder: (Any?) -> Any) : super() {
        // Number 10 has no branch of its own and is handled by the else branch of invoke.
        this.caseIndex = 10
        this.captured1 = elements
        this.captured2 = scrollState
        this.captured3 = placeholder
    }

    /**
     * Takes any case number; the values are not checked until invoke casts them.
     */
    constructor(capturedElement: Any?, capturedChatUiState: Any?, capturedLayers: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured1 = capturedElement
        this.captured2 = capturedChatUiState
        this.captured3 = capturedLayers
    }

    override fun invoke(p1: Any?): Any {
        var result: Any = Unit
        when (this.caseIndex) {
            0 -> {
                val addTrackReq = p1 as LivekitRtc.AddTrackRequest.Builder
                val info = this.captured1 as o_2

                // Width and height come from fields a and b of the object returned by info.i().
                addTrackReq.setWidth(info.i().a)
                addTrackReq.setHeight(info.i().b)

                val chatUiState = this.captured2 as Ref.ObjectRef<o0_2>
                val source = chatUiState.element.g
                // A source already set in the state wins; otherwise the flag info.j().a chooses
                // SCREEN_SHARE when true and CAMERA when false.
                val kind = if (source != null) source.a() else (if (info.j().a) LivekitModels.TrackSource.SCREEN_SHARE else LivekitModels.TrackSource.CAMERA)
                addTrackReq.setSource(kind)

                val layers = this.captured3 as List<LivekitModels.VideoLayer>
                addTrackReq.addAllLayers(layers)
                // The primary codec entry pairs codec d with the cid taken from info.l.id().
                val codecRs = LivekitRtc.SimulcastCodec.newBuilder()
                codecRs.setCodec(chatUiState.element.d)
                codecRs.setCid(info.l.id())
                val resultNan = codecRs.build()
                addTrackReq.addSimulcastCodecs(resultNan)
                val other = chatUiState.element.f
                // A second entry is added only when f and f.a are both non-null; if f.a equals d,
                // the request keeps just the one primary entry.
                if (other != null && other.a != null) {
                    // A second codec different from the primary one is added with an empty cid
                    if (chatUiState.element.d != other.a) {
                        val codecRs = LivekitRtc.SimulcastCodec.newBuilder()
                        codecRs.setCodec(chatUiState.element.f!!.a)
                        codecRs.setCid("")
                        val resultNan = codecRs.build()
                        addTrackReq.addSimulcastCodecs(resultNan)
                    }
                }

                result = Unit
            }
            1 -> {
                // Case 1 only casts its inputs and returns the result of B8.m.k.
                val pagingState = p1 as P6.n_2
                val element = this.captured1 as B8.m
                val caseIndex = this.captured2 as P6.J_2
                val capturedLayers = this.captured3 as P6.J_2

                result = B8.m.k(element, pagingState, caseIndex, capturedLayers)
            }
            2 -> {
                val animationScope = p1 as p2.l_2
                val placeables = this.captured1 as app.transform.V_2

                val width = placeables.f()!!.b
                val constraint = this.captured2 as jg.i_2
                // A width of 0 gives a scale of 1.0 and avoids dividing by zero; a value of 50
                // over a width of 200 gives 0.25.
                val scale = if (width == 0.0f) 1.0f else (animationScope.e.value as Number).toFloat() / width

                val capturedLayers = this.captured3 as lg.g_2
                a_2.S(
                    capturedLayers,
                    scale,
                    0L,
                    constraint.c,
                    6,
                )

                result = Unit
            }
            3 -> {
                val bool = p1 as Boolean

                val transitionHolder = this.captured1 as app.ui.animation.H
                val transition0 = this.captured2
                val transition1 = this.captured3

                // Case 3 returns captured2 when the argument equals this stored boolean, otherwise
                // captured3.
                val endState = transitionHolder.b.d.value as Boolean

                result = if (bool == endState) transition0 as w3.g_2 else transition1 as w3.g_2
            }
            4 -> {
                val animationPhase = p1 as app.ui.animation.P_2

                val enterTransition = this.captured2 as o2.d0_2
                val exitTransition = this.captured3 as o2.g0_2

                var result0: E0_2? = null
                // Ordinal 0 tries the enter transition before the exit one, ordinal 2 tries exit
                // before enter, and ordinal 1 uses captured1 directly.
                when (animationPhase.ordinal) {
                    0 -> {
                        var capturedLayers = (enterTransition as o2.e0_2).b.d
                        if (capturedLayers != null) {
                            result0 = E0_2(capturedLayers.b)
                        } else {
                            capturedLayers = (exitTransition as o2.h0_2).c.d
                            if (capturedLayers != null) {
                                result0 = E0_2(capturedLayers.b)
                            }
                        }
                    }
                    1 -> {
                        result0 = this.captured1 as E0_2
                    }
                    2 -> {
                        var capturedLayers = (exitTransition as o2.h0_2).c.d
                        if (capturedLayers != null) {
                            result0 = E0_2(capturedLayers.b)
                        } else {
                            capturedLayers = (enterTransition as o2.e0_2).b.d
                            if (capturedLayers != null) {
                                result0 = E0_2(capturedLayers.b)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // When no value was found, E0_2.b is used, so the result is always a new E0_2.
                val result1 = result0?.a ?: E0_2.b
                result = E0_2(result1)
            }
            5 -> {
                val activityHolder = this.captured1 as B_2
                val defaultLifecycleObserver = this.captured2 as androidx.lifecycle.D_2
                val wrapper = this.captured3 as q1.f_2

                // Cases 5 and 6 differ only in the third captured value and the first argument
                // passed to J2.Z_2.
                activityHolder.a(defaultLifecycleObserver, wrapper)
                result = J2.Z_2(6, wrapper)
            }
            6 -> {
                val activityHolder = this.captured1 as B_2
                val defaultLifecycleObserver = this.captured2 as androidx.lifecycle.D_2
                val contentViewManager = this.captured3 as q1.p_2

                activityHolder.a(defaultLifecycleObserver, contentViewManager)
                result = J2.Z_2(7, contentViewManager)
            }
            7 -> {
                // Case 7 takes the canvas from its argument before checking whether the view is
                // shown.
                val c = (p1 as z3.f_2).z0().w()
                val accessibilityDelegateCompatHolder = this.captured1 as r4.j_2

                // 8 is View.GONE
                if (accessibilityDelegateCompatHolder.view.visibility != 8) {
                    // V0 stays true only while the draw runs and is set back to false afterwards.
                    accessibilityDelegateCompatHolder.V0 = true
                    val androidViewsHandler = (this.captured2 as Q3.O_2).J0

                    var handler: R3.I_2? = null
                    if (androidViewsHandler != null) {
                        handler = androidViewsHandler
                    }

                    // Drawing is skipped when the handler J0 is null, but V0 is still reset.
                    if (handler != null) {
                        val complete = x3.c_2.a(c)
                        handler.`getAndroidViewsHandler$ui_release`()
                        val capturedLayers = this.captured3 as r4.j_2
                        capturedLayers.draw(complete)
                    }
                    accessibilityDelegateCompatHolder.V0 = false
                }

                result = Unit
            }
            8 -> {
                val dragNode = p1 as t3.g_2

                // Case 8: a node with J0 false is skipped together with its subtree, and traversal
                // goes on with the other nodes.
                if (!dragNode.J0) {

                    return Q3.U0_2.SkipSubtreeAndContinueTraversal
                } else {
                    // M0 must be null when a session starts; a non-null value is reported through
                    // N3.a_2.c.
                    if (dragNode.M0 != null) {
                        N3.a_2.c("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    // K0 is called with the event held in captured1; a non-null result is kept in
                    // M0 and the node is added to the manager's set b.
                    val it = dragNode.K0?.invoke(this.captured1 as t3.c_2)
                    dragNode.M0 = it
                    val hadAValidDrop = it != null
                    if (hadAValidDrop) {
                        val manager = (Q3.f_2.z(this.captured2 as t3.g_2) as R3.I_2).dragAndDropManager as t3.a_2
                        manager.b.add(dragNode)
                    }
                    val landedOnADropTarget = this.captured3 as Ref.BooleanRef
                    // The flag is ORed over all visited nodes, so one valid drop keeps it true for
                    // the rest of the traversal.
                    landedOnADropTarget.element = landedOnADropTarget.element || hadAValidDrop
                    result = Q3.U0_2.ContinueTraversal
                }
            }
            9 -> {
                val node = p1 as t3.g_2

                // Case 9 looks for the first node that is in the manager's set b and passes the
                // L8.e_2.g check for the position from captured3; it stores that node and stops
                // the traversal.
                val manager = (Q3.f_2.z(this.captured1 as t3.g_2) as R3.I_2).dragAndDropManager as t3.a_2
                if (!manager.b.contains(node) || !L8.e_2.g(
                        node,
                        app.chat.util.D_2.k(this.captured3 as t3.c_2)
                    )
                ) {

                    return Q3.U0_2.ContinueTraversal
                } else {
                    (this.captured2 as Ref.ObjectRef<Any?>).element = node

                    return Q3.U0_2.CancelTraversal
                }
            }
            else -> {
                // Any case number not listed, 10 included, runs this focus-search step.
                val focusNode = p1 as v3.A_2

                val pathTest = this.captured1 as v3.A_2

                // The captured node itself gives false, reaching the root throws, and any other
                // node is decided by the captured search function.
                return if (pathTest != focusNode) {
                    val root = (this.captured2 as v3.n_2).c

                    if (root != focusNode) {
                        val search = this.captured3 as (Any?) -> Any
                        search.invoke(focusNode) as Boolean
                    } else {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                } else {
                    false
                }
            }
        }

        // Branches that return early skip this line; all others end here with Unit or the value
        // set in their case.
        return result
    }
}
