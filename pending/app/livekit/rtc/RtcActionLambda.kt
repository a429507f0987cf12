/*
 * Each branch casts owner and value to the types it expects, so a wrong pairing fails with
 * ClassCastException only when invoked. The branches cover ICE candidates and offers, transport
 * actions that run only while the transport is open, key and motion events, accessibility scroll
 * updates, posting credential and sign-in results to a controller's executor, listener removal,
 * state reads and cancelling background work by id. The secondary constructors fix the kind for
 * four pairings.
 */
package app.livekit.rtc

import android.content.Context
import android.graphics.BitmapRegionDecoder
import android.view.KeyEvent
import android.view.MotionEvent
import cancellation.WorkCancellation
import constraints.TrackerController
import constraints.TrackerListener
import conversion.SdpConversion
import credentialget.CredentialGetController
import credentialget.GetResultRunnable
import imagesource.ContextHolder
import java.util.UUID
import kotlin.jvm.internal.Ref
import livekit.LivekitRtc
import livekit.org.webrtc.DataChannel
import livekit.org.webrtc.IceCandidate
import livekit.org.webrtc.SessionDescription
import logging.LogConfig
import logging.LogLevel
import results.RequestError
import semantics.NodeWithBounds
import signal.SignalSide
import signin.SignInController
import signin.SignInResultRunnable
import statehost.StateHost
import tasks.PostedRunnable
import treelog.TreeLog
import ui.AccessibilityBridge
import ui.HostView
import ui.ScrollObservation
import workimpl.SchedulerRunner
import workimpl.WorkManagerCore

/**
 * Several small callbacks in one class; [kind] selects which body runs.
 * @suppress
 */
class RtcActionLambda(
    val kind: Int,
    val owner: Any?,
    val value: Any?,
) : () -> Any? {

    /**
     * Kind 1: the action runs later only if the transport is still open.
     */
    constructor(transport: Transport, action: () -> Any?) : this(1, transport, action)

    constructor(factory: (Context) -> BitmapRegionDecoder?, holder: ContextHolder) : this(19, factory, holder)

    /**
     * Kind 9: the action receives whatever the ref holds at invoke time, not at construction.
     */
    constructor(action: (Any?) -> Any?, ref: Ref.ObjectRef<*>) : this(9, action, ref)

    /**
     * Kind 2: the observer becomes owner and the possibly null candidate becomes value, the
     * reverse of the parameter order.
     */
    constructor(candidate: IceCandidate?, observer: PeerConnectionObserver) : this(2, observer, candidate)

    /**
     * Branches 0, 1, 4, 6, 7 and 19 return the result of the call they wrap, or null in 1 and 4
     * when nothing ran; all other branches return Unit.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val transport = owner as Transport
                val remoteDescription = transport.peerConnection.remoteDescription
                val candidate = value as IceCandidate
                // A candidate is added directly only when a remote description exists and no ICE
                // restart is in progress; otherwise it is kept in pendingCandidates, because a
                // peer connection cannot apply candidates before its remote description is set.
                if (remoteDescription != null && !transport.restartingIce) {
                    transport.peerConnection.addIceCandidate(candidate)
                } else {
                    transport.pendingCandidates.add(candidate)
                }
            }

            1 -> {
                // Once closed is set, the action is skipped and null is returned instead of its
                // result.
                if (!(owner as Transport).closed.get()) {
                    (value as () -> Any?).invoke()
                } else {
                    null
                }
            }

            // A null candidate is ignored; a non-null one is sent over signalling for the
            // publisher side.
            2 -> {
                val candidate = value as IceCandidate?
                if (candidate != null) {
                    if (LogLevel.VERBOSE >= LogConfig.level && TreeLog.treeCount() > 0) {
                        TreeLog.verbose(null, "onIceCandidate: $candidate")
                    }
                    (owner as PeerConnectionObserver).client.sendCandidate(candidate, SignalSide.PUBLISHER)
                }
                Unit
            }


            3 -> {
                val client = (owner as PeerConnectionObserver).client
                // The local offer is converted to its protobuf form and sent as the offer field of
                // a signal request.
                val offer = SdpConversion.toProto(value as SessionDescription)
                val request = LivekitRtc.SignalRequest.newBuilder().setOffer(offer).build()
                client.sendRequest(request)
                Unit
            }

            4 -> {
                val onDataChannel = (owner as DisconnectedState).onDataChannel
                // Returns null rather than Unit when no data channel callback is registered, so
                // the channel is not delivered anywhere.
                if (onDataChannel != null) {
                    onDataChannel.invoke(value as DataChannel)
                    Unit
                } else {
                    null
                }
            }

            5 -> {
                // Same as kind 2 but for the subscriber side, with owner a DisconnectedState and a
                // candidate that must be non-null.
                val candidate = value as IceCandidate
                if (LogLevel.VERBOSE >= LogConfig.level && TreeLog.treeCount() > 0) {
                    TreeLog.verbose(null, "onIceCandidate: $candidate")
                }
                (owner as DisconnectedState).client.sendCandidate(candidate, SignalSide.SUBSCRIBER)
                Unit
            }

            // Kinds 6 and 7 forward a key or motion event to the host view's handlers and return
            // their result.
            6 -> HostView.handleKeyEvent(owner as HostView, value as KeyEvent)

            7 -> HostView.handleMotionEvent(owner as HostView, value as MotionEvent)

            // Each delta is the current scroll value minus the stored start position; a missing
            // source or start counts as 0. Example: start 100 and current 130 give lx 30, which
            // triggers the update, and the start then becomes 130.
            8 -> {
                val scroll = owner as ScrollObservation
                val lxSource = scroll._lxSource
                val lySource = scroll._lySource
                val lp = scroll.lxStartPosition
                val lp1 = scroll.lyStartPosition

                val lx = if (lxSource != null && lp != null) {
                    lxSource.value.invoke() - lp
                } else {
                    0f
                }
                val ly = if (lySource != null && lp1 != null) {
                    lySource.value.invoke() - lp1
                } else {
                    0f
                }

                // Only real movement refreshes the screen bounds of the accessibility-focused and
                // input-focused nodes; an IllegalStateException skips that node's update.
                if (lx != 0f || ly != 0f) {
                    val ymotions = value as AccessibilityBridge
                    val virtualId = ymotions.toVirtualViewId(scroll.id)
                    val focusedNode = ymotions.currentNodes().get(ymotions.accessibilityFocusedId) as NodeWithBounds?
                    if (focusedNode != null) {
                        try {
                            val focusedInfo = ymotions.accessibilityFocusedInfo
                            if (focusedInfo != null) {
                                val rect = ymotions.boundsInScreen(focusedNode)
                                focusedInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    val inputNode = ymotions.currentNodes().get(ymotions.inputFocusedId) as NodeWithBounds?
                    if (inputNode != null) {
                        try {
                            val inputInfo = ymotions.inputFocusedInfo
                            if (inputInfo != null) {
                                val rect = ymotions.boundsInScreen(inputNode)
                                inputInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    ymotions.view.invalidate()
                    // Ranges are stored and a subtree change is sent only if the scrolled node is
                    // among the current nodes and has a layout node.
                    val position = (ymotions.currentNodes().get(virtualId) as NodeWithBounds?)?.semanticsNode?.layoutNode
                    if (position != null) {
                        if (lxSource != null) {
                            ymotions.horizontalRanges.set(virtualId, lxSource)
                        }
                        if (lySource != null) {
                            ymotions.verticalRanges.set(virtualId, lySource)
                        }
                        ymotions.sendSubtreeChange(position)
                    }
                }

                // Start positions are reset even when nothing moved, so the next delta is measured
                // from this call.
                if (lxSource != null) {
                    scroll.lxStartPosition = lxSource.value.invoke()
                }
                if (lySource != null) {
                    scroll.lyStartPosition = lySource.value.invoke()
                }
                Unit
            }

            9 -> {
                (owner as (Any?) -> Any?).invoke((value as Ref.ObjectRef<*>).element)
                Unit
            }

            // Kinds 10 to 13 post the value to the credential controller's callback executor, each
            // with a different runnable kind; kind 12 requires a RequestError.
            10 -> {
                val controller = owner as CredentialGetController
                controller.callbackExecutor().execute(PostedRunnable(17, controller, value))
                Unit
            }

            11 -> {
                val controller = owner as CredentialGetController
                controller.callbackExecutor().execute(PostedRunnable(18, controller, value))
                Unit
            }

            12 -> {
                val controller = owner as CredentialGetController
                controller.callbackExecutor().execute(GetResultRunnable(controller, value as RequestError, 1))
                Unit
            }

            13 -> {
                val controller = owner as CredentialGetController
                controller.callbackExecutor().execute(PostedRunnable(19, controller, value))
                Unit
            }

            // Kinds 14 to 18 do the same for the sign-in controller, with kind 16 requiring a
            // RequestError.
            14 -> {
                val controller = owner as SignInController
                controller.callbackExecutor().execute(PostedRunnable(22, controller, value))
                Unit
            }

            15 -> {
                val controller = owner as SignInController
                controller.callbackExecutor().execute(PostedRunnable(23, controller, value))
                Unit
            }
            16 -> {
                val controller = owner as SignInController
                controller.callbackExecutor().execute(SignInResultRunnable(controller, value as RequestError, 1))
                Unit
            }
            17 -> {
                val controller = owner as SignInController
                controller.callbackExecutor().execute(PostedRunnable(24, controller, value))
                Unit
            }
            18 -> {
                val controller = owner as SignInController
                controller.callbackExecutor().execute(PostedRunnable(25, controller, value))
                Unit
            }
            19 -> {
                // Calls the decoder factory with the holder's context and returns its result,
                // which may be null.
                val context = (value as ContextHolder).context
                (owner as (Context) -> BitmapRegionDecoder?).invoke(context)
            }

            20 -> {
                val tracker = (owner as TrackerController).tracker
                val listener = value as TrackerListener
                // Removal and the emptiness check share the tracker lock, so tracking stops when
                // this call removes the last listener; removing an unknown listener returns false
                // and stops nothing.
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                Unit
            }

            21 -> {
                (owner as Ref.ObjectRef<Any?>).element = (value as StateHost).readState()
                Unit
            }

            else -> {
                // Any other kind cancels the work with this id in one database transaction; if
                // cancelWork throws, the transaction ends without the success mark, is rolled
                // back, and scheduling is skipped.
                val manager = owner as WorkManagerCore
                val workDatabase = manager.workDatabase
                val id = value as UUID
                workDatabase.beginTransaction()
                try {
                    WorkCancellation.cancelWork(manager, id.toString())
                    workDatabase.setTransactionSuccessful()
                } finally {
                    workDatabase.endTransaction()
                }
                // Schedulers run only after the transaction has committed, so they see the
                // cancellation.
                SchedulerRunner.schedule(manager.configuration, manager.workDatabase, manager.schedulers)
                Unit
            }
        }
}
