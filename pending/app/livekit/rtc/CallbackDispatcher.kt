/*
 * Implements a one-argument function whose body is chosen by the integer kind, so one class stands
 * in for many small callbacks. Each case casts target, extra and the argument to the types that
 * case expects, then acts on them, so a kind paired with the wrong captured values fails with
 * ClassCastException only when invoked. The cases cover stats requests, clearing a job field,
 * closing a registered stream, touch and focus handling, zoom gestures, popup positioning, network
 * callback wrapping and drawing into another scope. Most cases fall through to return Unit, and a
 * few return their own value.
 */
package app.livekit.rtc

import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import app.livekit.streams.StreamRegistry
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RtpReceiver
import me.saket.telephoto.zoomable.RealZoomableState

/**
 * One-argument callback whose behaviour is selected by [kind]; [target] and [extra]
 * hold the values it captured.
 */
class CallbackDispatcher(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {
    /**
     * Builds kind 13, storing the two-argument block as target and the node as extra.
     */
    constructor(block: (Any?, Any?) -> Any?, node: app.transform.A0_2) : this(13, block, node)

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        // Cases 5, 7, 10, 11, 12, 19 and 21 return their own result, and all other cases end at
        // the shared return of Unit.
        when (this.kind) {
            0 -> {
                val report = obj as RTCStatsCollectorCallback
                val receiver = this.extra as RtpReceiver
                val collector = this.target as StatsCollector
                // runBlocking holds the calling thread until the stats request coroutine finishes.
                runBlocking(block = ReceiverStatsRequest(collector, report, receiver, null) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                val room = this.target as io.livekit.android.room.a_2
                // Clears g only while it still holds this job, so a newer job stored in g is left
                // alone.
                if (room.g == this.extra as Job?) {
                    room.g = null
                }
            }
            2 -> {
                val error = obj as Throwable?
                val owner = this.target as DisposableHandle
                // The handle is disposed before the error, which may be null on normal completion,
                // is written into the shared ref for the caller to read.
                owner.dispose()
                (this.extra as Ref.ObjectRef<Throwable?>).element = error
            }
            3 -> {
                val registry = this.target as StreamRegistry
                val key = (this.extra as De.d_2).c()
                // The map is locked so a concurrent open or close cannot race the lookup and
                // removal of the same key.
                synchronized(registry.openStreams) {
                    val d = registry.openStreams[key]
                    if (d == null) {
                        if (Qe.j_2.DEBUG >= Qe.i_2.a && yh.d_2.d() > 0) {
                            yh.d_2.a(null, "Attempted to close stream " + key + ", but no descriptor was found.")
                        }
                    } else {
                        d.channel.n(null)
                        // Time since the stream opened, for example opened at 1000 and closed at
                        // 3500 gives 2500 ms.
                        val openMillis = SystemClock.elapsedRealtime() - d.openedAt
                        if (Qe.j_2.DEBUG >= Qe.i_2.a && yh.d_2.d() > 0) {
                            yh.d_2.a(null, "Closed stream " + key + ", (open for " + openMillis + "ms")
                        }
                        registry.openStreams.remove(key)
                    }
                }
            }
            4 -> {
                val event = obj as MotionEvent
                val action = event.actionMasked
                val state = this.extra as K3.E_2
                // Only the result for ACTION_DOWN decides whether the rest of the gesture is
                // dispatched, and later events are forwarded with their result ignored.
                if (action == MotionEvent.ACTION_DOWN) {
                    val step2 = state.onTouchEvent.invoke(event) as Boolean
                    val currentState = if (step2) K3.C_2.Dispatching else K3.C_2.NotDispatching
                    (this.target as C6.b_2).Z = currentState
                } else {
                    state.onTouchEvent.invoke(event)
                }
            }
            5 -> {
                val owner = obj as P6.n_2?
                val a2 = owner?.d ?: P6.J_2.d
                val b2 = if (owner != null) owner.e else null
                val loadType = this.target as P6.K_2
                val status = P6.G_2.c
                // The ordinal picks which of the three argument slots receives status, and the
                // other two slots stay null.
                val newA2 = when (loadType.ordinal) {
                    0 -> P6.J_2.a(a2, status, null, null, 6)
                    1 -> P6.J_2.a(a2, null, status, null, 5)
                    2 -> P6.J_2.a(a2, null, null, status, 3)
                    else -> throw NoWhenBranchMatchedException()
                }
                return B8.m.k(this.extra as B8.m, owner, newA2, b2)
            }
            6 -> {
                val outer = this.target as R3.p0_2
                val choreographer = outer.Y as Choreographer
                val callback = this.extra as R3.o0_2
                choreographer.removeFrameCallback(callback)
            }
            7 -> {
                var vw = obj as View
                val nextFocusForwardId = vw.nextFocusForwardId
                val matcher = R3.F_2(nextFocusForwardId, 1)
                var previous: View? = null
                var found: View? = null
                // Search from the view upwards until a match is found or the root group is reached.
                while (true) {
                    // The child we came up from is passed as previous on each step.
                    found = K8.f_2.v(vw, matcher, previous)
                    // Stops at the captured root group, so the search never climbs above it.
                    if (found != null || vw === this.target as ViewGroup?) {
                        break
                    }
                    val parent = vw.parent
                    if (parent !is View) {
                        break
                    }
                    previous = vw
                    vw = parent
                }
                val view2 = this.extra as View?
                return found === view2
            }
            8 -> {
                val error = obj as Throwable?
                val completionHandler = this.target as t4.h_2
                if (error != null) {
                    // Cancellation goes to c, other failures go to d, and success goes to b.
                    if (error is CancellationException) {
                        completionHandler.c()
                    } else {
                        completionHandler.d(error)
                    }
                } else {
                    val job = this.extra as Deferred<*>
                    // getCompleted throws unless the Deferred has already completed, so this
                    // branch relies on being run after completion.
                    completionHandler.b(job.getCompleted())
                }
            }
            9 -> {
                val animationScope = obj as p2.l_2
                val state = animationScope.e
                val current = (state.value as w3.e_2).a
                val receiver = this.extra as Ref.LongRef
                // Only the change since the previous call is applied. Storing the new value below
                // keeps the next delta incremental.
                val delta = w3.e_2.f(current, receiver.element)
                a.a_2.S(this.target as lg.g_2, 0f, delta, 0L, 13)
                receiver.element = (state.value as w3.e_2).a
            }
            10 -> {
                val state = this.target as jg.t0_2
                val value = this.extra as e3.h0_2
                return J2.e1_2(state, value)
            }
            11 -> {
                val state = this.target as jg.t0_2
                val zoomableState = state.a as RealZoomableState
                val other = this.extra as RealZoomableState
                // The other state's value is copied into r before the new jg.i0_2 is built.
                zoomableState.r.setValue(lg.r_2(other))
                return jg.i0_2(state, 0)
            }
            12 -> {
                val state = this.target as jg.t0_2
                state.d.setValue(this.extra as gg.k_2)
                return jg.i0_2(state, 1)
            }
            13 -> {
                val offset = obj as mg.d_2
                val node = this.extra as app.transform.A0_2
                // The loader taken from the node is passed first, and the offset is passed second.
                val loader = node.M0.i
                val onComplete = this.target as (Any?, Any?) -> Any?
                onComplete.invoke(loader, offset)
            }
            14 -> {
                val centroid = obj as mg.d_2
                val node = this.target as app.transform.A0_2
                val nodeScope = node.S0()
                val gestureState = this.extra as jg.g_2
                // The gesture work runs in the node's own scope, so it ends when that scope is
                // cancelled.
                nodeScope.launch(block = jg.z0_2(gestureState, node, centroid, null) as suspend CoroutineScope.() -> Unit)
            }
            15 -> {
                val block = obj as K3.w_2
                val down = this.extra as K3.w_2
                // The vertical drag since the last event scales the zoom.
                val dragY = Float.fromBits((K3.v_2.g(block, false) and 0xffffffffL).toInt())
                // For example, a drag of 50 gives 1.2, a drag of -300 gives -0.2 which is raised
                // to 0.1, and a drag of 400 gives 2.6 which is capped at 2.
                val gestureScale = (dragY * 0.004f + 1f).coerceIn(0.1f, 2f)
                val centroid = down.c
                (this.target as app.gesture.O_2).invoke(lg.t_2(gestureScale, centroid))
                // The event is passed to a only after the scale has been dispatched.
                block.a()
            }
            16 -> {
                val error = obj as Throwable?
                if (error is o7.w_2) {
                    (this.target as n7.x_2).stop(error.x)
                }
                val request = this.extra as wa.p_2
                // Runs for every outcome, including a null error, and is called after any stop.
                request.cancel(false)
            }
            17 -> {
                val lock = this.target as qg.j_2
                val entry = this.extra as H7.c_2
                // f runs under the captured lock, so it is serialized with other code locking the
                // same object.
                synchronized(lock) {
                    entry.f()
                }
            }
            18 -> {
                // The incoming modifier comes first and the captured one is chained after it.
                val modifier = (obj as Modifier).then(this.extra as Modifier)
                (this.target as Q3.O_2).g0(modifier)
            }
            19 -> {
                val popupLayout = this.target as s4.A_2
                popupLayout.setPositionProvider(this.extra as s4.D_2)
                // k is called only after the new position provider is set.
                popupLayout.k()
                return s4.j_2()
            }
            20 -> {
                val detachInfo = obj as s7.c_2
                (this.target as Job).cancel(null)
                (this.extra as Hf.B_2).p(detachInfo)
            }
            21 -> {
                val callback = obj as ConnectivityManager.NetworkCallback
                // The wrapper is returned so the caller keeps a handle to what was passed to b.
                val networkCallback = He.a_2(callback, this.target as He.b_2)
                (this.extra as Be.a_2).b(networkCallback)
                return networkCallback
            }
            else -> {
                // Draws the block into the captured scope with the incoming scope's drawing state, then restores it.
                val draw = obj as z3.f_2
                // The incoming scope's density, direction, canvas, size and layer are read first
                // so they can be installed on the destination.
                val localDensity = draw.z0().z()
                val layoutDirection = draw.z0().E()
                val canvas = draw.z0().w()
                val size = draw.z0().F()
                val layer = draw.z0().Y as A3.g_2?
                val block = this.extra as (Any?) -> Any?
                val destination = this.target as z3.f_2
                // The destination's own state is saved so it can be put back afterwards.
                val localDensity2 = destination.z0().z()
                val layoutDirection2 = destination.z0().E()
                val canvas2 = destination.z0().w()
                val size2 = destination.z0().F()
                val layer2 = destination.z0().Y as A3.g_2?
                val drawContext = destination.z0()
                drawContext.O(localDensity)
                drawContext.Q(layoutDirection)
                drawContext.N(canvas)
                drawContext.R(size)
                drawContext.Y = layer
                canvas.i()
                // The finally block makes the paired canvas calls and restores the destination
                // even if the block throws.
                try {
                    block.invoke(destination)
                } finally {
                    canvas.s()
                    val drawScope = destination.z0()
                    drawScope.O(localDensity2)
                    drawScope.Q(layoutDirection2)
                    drawScope.N(canvas2)
                    drawScope.R(size2)
                    drawScope.Y = layer2
                }
            }
        }
        return Unit
    }
}
