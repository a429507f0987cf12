/*
 * Bundles many unrelated deferred jobs into one Runnable. The constructor stores three untyped
 * arguments and an integer kind, and run() switches on kind, casts the arguments to the types that
 * branch expects and does that job. The jobs include logging a personalization assignment to
 * analytics, starting camera focus and metering, applying zoom, syncing a surface, updating player
 * and request bookkeeping, picking one of two runnables, completing futures, reporting finished
 * work, and queueing performance metrics. Branches share no state; each works only on the objects
 * passed in. A caller must pass the arguments in the order and types that the chosen kind casts
 * to, or run() throws ClassCastException.
 */
package app.dispatch2

import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.util.Rational
import android.view.ActionMode
import android.view.AttachedSurfaceControl
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.window.SurfaceSyncGroup
import androidx.fragment.app.A0_2
import androidx.fragment.app.H0_2
import androidx.fragment.app.v0_2
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import livekit.org.webrtc.EglRenderer
import livekit.org.webrtc.VideoFileRenderer
import livekit.org.webrtc.VideoFrame
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import app.analytics.AnalyticsConnector
import app.analytics.AnalyticsConnectorImpl
import app.bridge.MultiWrapper
import app.camera.CameraControlImpl
import app.camera.FocusMeteringControl
import app.camera.FocusResultListener
import app.camera.FocusTimeoutTask
import app.camera.NoOpCaptureCallback
import app.camera.PendingSurfaceAction
import app.camera.PeriodQueueTracker
import app.camera.RequestListener
import app.camera.SyncCompleteCallback
import app.camera.SyncGroups
import app.camera.ZoomControl
import app.camera.ZoomImpl
import app.camera.ZoomStateImpl
import app.capture.CaptureConfigBuilder
import app.checks.Preconditions
import app.collect.ImmutableList
import app.collect.ImmutableListBuilder
import app.config.MutableOptionsBundle
import app.config.OptionPriority
import app.config.OptionsBundle
import app.di.Provider
import app.errors.OperationCanceledException
import app.extras.RuntimeExtras
import app.flags.SwitchFlag
import app.functions.Action
import app.futures.Completer
import app.futures.PendingFuture
import app.graphics.SurfaceControlHelper
import app.graphics.Transactions
import app.logging.Logger
import app.media.MediaLoadData
import app.media.MediaPeriodId
import app.metering.FocusMeteringAction
import app.model.ProcessorHolder
import app.perf.ApplicationProcessState
import app.player.EventForwarder
import app.player.PlayerTask
import app.player.TimelinePlayer
import app.remoteconfig.PersonalizationLogger
import app.player.bridge.RequestMonitor
import app.runtime.TimelinePeriod
import app.state.ComponentState
import app.state.RunCondition
import app.tasks.TaskCompletion
import app.textmenu.ActionModeCallback
import app.textmenu.MenuCallback
import app.textmenu.MenuSession
import app.textmenu.TextToolbar
import app.transport.TransportManager
import app.ui.ComponentHolder
import app.work.ExecutionListener
import app.work.StartStopToken
import app.work.WorkProcessor
import app.work.WorkerWrapper
import app.zoom.ImmutableZoomState

/** Runs one of several deferred tasks, selected by [kind], on the three stored arguments. */
class SwitchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Shortcut for kind 17. The flag, completer and action become first, second and third, and the
     * action is cast to the type that branch casts it back from.
     */
    constructor(flag: AtomicBoolean, callback: Completer, action: Action) : this(flag, callback, action as kotlin.jvm.internal.m, 17)

    /**
     * Kinds 0 to 22 each have their own branch. Any other value falls to the else branch, which
     * reads the arguments as a transport manager, a network request metric and a process state.
     */
    override fun run() {
        // Only kind 18 reads this flag. It stays true unless that branch's future returns a value.
        var needsReschedule = true
        when (kind) {
        // Logs a personalization assignment for one config key at most once per distinct choice
        // id. Nothing happens when there is no analytics connector, when either JSON container is
        // empty, when the key has no metadata object, or when choiceId is empty.
        0 -> {
            val handler = first as PersonalizationLogger
            val key = second as String
            val config = third as ConfigContainer
            val store = handler.store
            // The connector comes from a provider, so get() can give null. A null connector ends
            // the branch without logging.
            val logger = (store.analyticsProvider as Provider).get() as AnalyticsConnector?
            if (logger != null) {
                val choices = config.personalizationMetadata
                if (choices.length() >= 1) {
                    val values = config.configsJson
                    if (values.length() >= 1) {
                        // optJSONObject returns null for a key that is missing or not an object,
                        // and that ends the branch.
                        val obj: JSONObject? = choices.optJSONObject(key)
                        if (obj != null) {
                            val choiceId = obj.optString("choiceId")
                            if (choiceId.isNotEmpty()) {
                                val map = store.loggedChoiceIds as MutableMap<String, String>
                                // The check and the put happen together under the map's lock, so
                                // two concurrent runs with the same key and choice id log only
                                // once. The return exits run() entirely and skips both events. For
                                // example, if key k already maps to choice c, a run with c returns
                                // here, while a run with d replaces c and logs again.
                                synchronized(map) {
                                    if (choiceId == map[key]) {
                                        return
                                    }
                                    map[key] = choiceId
                                }
                                // The first event carries the arm details. armIndex defaults to -1
                                // when absent, and the arm value comes from the configs JSON
                                // rather than from the metadata object.
                                val bundle = Bundle()
                                bundle.putString("arm_key", key)
                                bundle.putString("arm_value", values.optString(key))
                                bundle.putString("personalization_id", obj.optString("personalizationId"))
                                bundle.putInt("arm_index", obj.optInt("armIndex", -1))
                                bundle.putString("group", obj.optString("group"))
                                val sink = logger as AnalyticsConnectorImpl
                                sink.logEvent(bundle, "fp", "personalization_assignment")
                                // A second, separate event records only the choice id, under the
                                // _fpc name.
                                val bundle1 = Bundle()
                                bundle1.putString("_fpid", choiceId)
                                sink.logEvent(bundle1, "fp", "_fpc")
                            }
                        }
                    }
                }
            }
        }
        // Starts a focus-and-metering run. It turns the requested AF, AE and AWB points into
        // sensor rectangles, cancels any run in progress, applies the new regions, optionally
        // triggers autofocus, and arms timers. The completer fails at once if the camera is
        // inactive or if no point maps to a supported region.
        1 -> {
            val controller = first as FocusMeteringControl
            val callback = second as Completer
            val request = third as FocusMeteringAction
            if (!controller.isActive) {
                callback.setException(OperationCanceledException("Camera is not active."))
            } else {
                val sensorRegion = (controller.cameraControl.zoomControl.zoomImpl as ZoomImpl).getCropSensorRegion()
                // The preview aspect ratio is used when set. Otherwise the ratio comes from the
                // crop region; for example, a 4000 by 3000 crop gives 4000/3000.
                val ratio: Rational?
                if (controller.previewAspectRatio != null) {
                    ratio = controller.previewAspectRatio
                } else {
                    val cropRegion = (controller.cameraControl.zoomControl.zoomImpl as ZoomImpl).getCropSensorRegion()
                    ratio = Rational(cropRegion.width(), cropRegion.height())
                }
                val afRegions = request.afPoints as List<*>
                // A missing max-regions characteristic is passed as 0. The last argument differs
                // per kind: 1 for AF, 2 for AE and 4 for AWB.
                val afMax = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?
                val afRectList = controller.getMeteringRectangles(afRegions, afMax ?: 0, ratio, sensorRegion, 1)
                val aeRegions = request.aePoints as List<*>
                val aeMax = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?
                val aeRectList = controller.getMeteringRectangles(aeRegions, aeMax ?: 0, ratio, sensorRegion, 2)
                val awbRegions = request.awbPoints as List<*>
                val awbMax = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?
                val awbRectList = controller.getMeteringRectangles(awbRegions, awbMax ?: 0, ratio, sensorRegion, 4)
                // The request fails only if all three lists are empty; one supported kind is
                // enough to continue.
                if (afRectList.isEmpty() && aeRectList.isEmpty() && awbRectList.isEmpty()) {
                    callback.setException(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                } else {
                    val previousListener = controller.sessionListener
                    (controller.cameraControl.sessionCallbacks.listeners as HashSet<Any?>).remove(previousListener)
                    // A completer left from an earlier call is failed before the new one is
                    // stored, so its caller is not left waiting on a run that was replaced.
                    val previousCompleter = controller.runningCompleter
                    if (previousCompleter != null) {
                        previousCompleter.setException(OperationCanceledException("Cancelled by another startFocusAndMetering()"))
                        controller.runningCompleter = null
                    }
                    (controller.cameraControl.sessionCallbacks.listeners as HashSet<Any?>).remove(null)
                    val autoCancel = controller.autoCancelHandle
                    if (autoCancel != null) {
                        autoCancel.cancel(true)
                        controller.autoCancelHandle = null
                    }
                    controller.runningCompleter = callback
                    val emptyRects = FocusMeteringControl.EMPTY_RECTANGLES
                    // Under the Collection toArray contract, the shared empty array is returned as
                    // is only for an empty list. Any other list gets a new array of its own size.
                    val afRectangles = (afRectList as java.util.Collection<*>).toArray(emptyRects) as Array<MeteringRectangle>
                    val aeRectangles = (aeRectList as java.util.Collection<*>).toArray(emptyRects) as Array<MeteringRectangle>
                    val awbRectangles = (awbRectList as java.util.Collection<*>).toArray(emptyRects) as Array<MeteringRectangle>
                    val staleListener = controller.sessionListener
                    val cameraControl = controller.cameraControl
                    (cameraControl.sessionCallbacks.listeners as HashSet<Any?>).remove(staleListener)
                    val pendingAutoCancel = controller.autoCancelHandle
                    if (pendingAutoCancel != null) {
                        pendingAutoCancel.cancel(true)
                        controller.autoCancelHandle = null
                    }
                    // Both the old timeout and the old auto-cancel futures are cancelled before
                    // new ones are scheduled, so a task from an earlier run does not fire against
                    // this one.
                    val pendingTimeout = controller.timeoutHandle
                    if (pendingTimeout != null) {
                        pendingTimeout.cancel(true)
                        controller.timeoutHandle = null
                    }
                    controller.afRects = afRectangles
                    controller.aeRects = aeRectangles
                    controller.awbRects = awbRectangles
                    val sessionUpdateId: Long
                    // With AF rectangles, focus is marked unsettled. If the camera is still
                    // active, a one-off request is also sent with CONTROL_AF_TRIGGER set to 1
                    // (start) and a required-priority AE mode. Without AF rectangles, focus counts
                    // as settled at once.
                    if (afRectangles.isNotEmpty()) {
                        controller.afRequested = true
                        controller.focusSettled = false
                        // The id returned by updateSessionConfig is handed to the new listener
                        // created below.
                        sessionUpdateId = cameraControl.updateSessionConfig()
                        if (controller.isActive) {
                            val builder = CaptureConfigBuilder()
                            builder.templateType = controller.template
                            builder.useRepeatingSurface = true
                            val options = MutableOptionsBundle.create()
                            val afTriggerKey: CaptureRequest.Key<Int> = CaptureRequest.CONTROL_AF_TRIGGER
                            val afTrigger: Int = 1
                            options.insertOption(CaptureOptions.optionFor(afTriggerKey), afTrigger)
                            val aeModeKey: CaptureRequest.Key<Int> = CaptureRequest.CONTROL_AE_MODE
                            val aeMode: Int = CameraControlImpl.getSupportedAeMode(controller.cameraControl.characteristics, 1)
                            val priority = OptionPriority.HIGH_PRIORITY_REQUIRED
                            options.insertOptionWithPriority(CaptureOptions.optionFor(aeModeKey), priority, aeMode)
                            builder.addImplementationOptions(CaptureOptions(22, OptionsBundle.from(options)))
                            builder.addCaptureCallback(NoOpCaptureCallback())
                            controller.cameraControl.submitCaptureRequests(java.util.Collections.singletonList(builder.build()))
                        }
                    } else {
                        controller.afRequested = false
                        controller.focusSettled = true
                        sessionUpdateId = cameraControl.updateSessionConfig()
                    }
                    controller.pendingState = 0
                    val isAfAutoMode = cameraControl.getSupportedAfMode(1) == 1
                    val listener = FocusResultListener(controller, isAfAutoMode, sessionUpdateId)
                    controller.sessionListener = listener
                    cameraControl.addSessionListener(listener)
                    // The sequence number goes up by one per run, for example from 4 to 5. Both
                    // timeout tasks are tagged with this run's number.
                    val nextId = controller.focusSequence + 1L
                    controller.focusSequence = nextId
                    val timeoutTask = FocusTimeoutTask(controller, nextId, 0)
                    val unit = TimeUnit.MILLISECONDS
                    val executor = controller.executor
                    // The timeout task, tagged 0, is always scheduled for 5000 ms. The auto-cancel
                    // task, tagged 1, is scheduled only for a positive duration, so 0 or a
                    // negative value turns it off.
                    controller.timeoutHandle = executor.schedule(timeoutTask, 5000L, unit)
                    val autoCancelDuration = request.autoCancelDurationMs
                    if (autoCancelDuration > 0L) {
                        controller.autoCancelHandle = executor.schedule(FocusTimeoutTask(controller, nextId, 1), autoCancelDuration, unit)
                    }
                }
            }
        }
        // Applies a requested zoom ratio. If the camera is inactive, the stored state is reset to
        // 1.0, a snapshot is published and the completer fails. Otherwise the ratio goes to the
        // zoom implementation along with the completer, and the session config is refreshed.
        2 -> {
            val controller = first as ZoomControl
            val callback = second as Completer
            val state = third as ImmutableZoomState
            if (!controller.isActive) {
                val result: ImmutableZoomState
                // The reset and the snapshot happen under the state's lock, so the published
                // snapshot shows exactly the 1.0 ratio just set.
                synchronized(controller.zoomState as ZoomStateImpl) {
                    (controller.zoomState as ZoomStateImpl).setZoomRatio(1.0F)
                    result = ImmutableZoomState.create(controller.zoomState as ZoomStateImpl)
                }
                controller.updateLiveState(result)
                callback.setException(OperationCanceledException("Camera is not active."))
            } else {
                (controller.zoomImpl as ZoomImpl).setZoomRatio(state.zoomRatio, callback)
                (controller.cameraControl as CameraControlImpl).updateSessionConfig()
            }
        }
        // Adds the view's root surface control to a new sync group and stores the group in the
        // wrapper. It then runs the pending action and applies a new transaction on the next draw.
        // If getRootSurfaceControl returns null, as it does for a detached view, nothing happens.
        3 -> {
            val multi = first as MultiWrapper
            val surfaceView = second as SurfaceView
            val rootSurfaceControl: AttachedSurfaceControl? = surfaceView.rootSurfaceControl
            if (rootSurfaceControl != null) {
                val group: SurfaceSyncGroup = SyncGroups.newSyncGroup()
                multi.payload = group
                // checkState throws when add returns false, so the pending action below runs only
                // after the surface has joined the group.
                Preconditions.checkState(group.add(rootSurfaceControl, SyncCompleteCallback(0)))
                (third as PendingSurfaceAction).run()
                SurfaceControlHelper.applyTransactionOnDraw(rootSurfaceControl, Transactions.create())
            }
        }
        // Logs that the listener finished, then removes the finished future from the monitor's
        // listener list so it is no longer tracked.
        4 -> {
            val monitor = first as RequestMonitor
            Log.d("RequestMonitor", "RequestListener " + (second as RequestListener) + " done " + monitor)
            (monitor.listeners as MutableList<Any?>).remove(third as PendingFuture)
        }
        // Replaces the period queue with the built list. The playing and reading periods are set
        // only for a non-empty list, with the first element as playing. The current period is
        // computed only when none is stored, and then the tracker refreshes from the player's
        // current timeline.
        5 -> {
            val task = first as PlayerTask
            val source = (second as ImmutableListBuilder).build()
            val pipeline = task.session
            val player = pipeline.player
            val holder = pipeline.periodTracker
            holder.queue = ImmutableList.copyOf(source)
            if (!source.isEmpty()) {
                holder.playingPeriod = source[0] as MediaPeriodId
                val sample = third as MediaPeriodId
                holder.readingPeriod = sample
            }
            if (holder.currentPeriod == null) {
                holder.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, holder.queue as ImmutableList, holder.playingPeriod as MediaPeriodId?, holder.period as TimelinePeriod)
            }
            holder.updateTimeline((player as TimelinePlayer).getCurrentTimeline())
        }
        // Splits the pair into its two parts and forwards them, together with the load data, to
        // the playback session.
        6 -> {
            val session = (first as EventForwarder).parent.playbackSession
            val pair = second as Pair<Int, MediaPeriodId>
            session.dispatchEvent(pair.first, pair.second, third as MediaLoadData)
        }
        // Starts a floating action mode (type 1) on the toolbar's view and stores the result. If
        // startActionMode returns null, the menu session is closed.
        7 -> {
            val toolbar = first as TextToolbar
            val mode: ActionMode? = toolbar.view.startActionMode(ActionModeCallback(second as MenuCallback), 1)
            kotlin.jvm.internal.l_2.a(toolbar.actionMode, mode)
            toolbar.actionMode = mode
            if (mode == null) {
                (third as MenuSession).close()
            }
        }
        // Runs exactly one of the two runnables, chosen by the condition's state at the moment
        // run() executes.
        8 -> {
            if ((first as RunCondition).conditionMet) {
                (second as Runnable).run()
            } else {
                (third as Runnable).run()
            }
        }
        9 -> {
            (first as ComponentHolder).bind(second as ComponentState, third as Map.Entry<*, *>)
        }
        10 -> {
            val group = first as ViewGroup
            val fragmentTransition = third as androidx.fragment.app.f_2
            group.endViewTransition(second as View)
            fragmentTransition.c.a.c(fragmentTransition)
        }
        11 -> {
            val state = third as androidx.fragment.app.m
            val inFragment = (first as H0_2).c
            val outFragment = (second as H0_2).c
            val transitionImpl: A0_2 = v0_2.a
            if (state.o) {
                outFragment.getEnterTransitionCallback()
            } else {
                inFragment.getEnterTransitionCallback()
            }
        }
        // Same choice as kind 8, but keyed on whether the flag is enabled.
        12 -> {
            if ((first as SwitchFlag).enabled) {
                (second as Runnable).run()
            } else {
                (third as Runnable).run()
            }
        }
        // The finally block completes the task with null even if handling the intent throws, so
        // anyone waiting on it is released. The exception still propagates out of run().
        13 -> {
            val intent = second as Intent
            val callback = third as TaskCompletion
            val handler = first as com.google.firebase.messaging.g_2
            try {
                handler.handleIntent(intent)
            } finally {
                callback.setResult(null)
            }
        }
        14 -> {
            val latch = second as CountDownLatch
            val listener = third as EglRenderer.FrameListener
            EglRenderer.c(first as EglRenderer, latch, listener)
        }
        15 -> {
            val frame = third as VideoFrame
            VideoFileRenderer.c(first as VideoFileRenderer, second as VideoFrame.I420Buffer, frame)
        }
        // Unless the flag is already set, completes the future with the action's result. Any
        // throwable from the action becomes the future's exception instead of escaping run(). If
        // the flag is set, the completer is left untouched.
        16 -> {
            val callback = second as Completer
            val action = third as Action
            if (!(first as AtomicBoolean).get()) {
                try {
                    callback.set(action.invoke())
                } catch (th: Throwable) {
                    callback.setException(th)
                }
            }
        }
        // Same logic as kind 16, for actions supplied through the secondary constructor.
        17 -> {
            val callback = second as Completer
            val action = third as kotlin.jvm.internal.m
            if (!(first as AtomicBoolean).get()) {
                try {
                    callback.set((action as Action).invoke())
                } catch (th: Throwable) {
                    callback.setException(th)
                }
            }
        }
        // Reports a finished worker. It reads whether the worker asked to be rescheduled,
        // unregisters it if it is still the registered worker for its id, and notifies every
        // execution listener.
        18 -> {
            val scheduler = first as WorkProcessor
            val future = second as PendingFuture
            val job = third as WorkerWrapper
            try {
                // If get throws InterruptedException or ExecutionException, needsReschedule keeps
                // its initial value of true.
                needsReschedule = future.future.get() as Boolean
            } catch (e: InterruptedException) {
            } catch (e: ExecutionException) {
            }
            // Lookup, removal and notification all run under the processor lock, so listeners are
            // called after the worker has already been removed.
            synchronized(scheduler.lock) {
                val generationalId = app.chat.util.ChatUtils.generationalIdOf(job.workSpec)
                val workSpecId = generationalId.workSpecId
                // The identity check stops an older worker that finishes late from removing a
                // newer worker registered under the same id.
                if (scheduler.getWorker(workSpecId) == job) {
                    scheduler.removeWorker(workSpecId)
                }
                Logger.get().debug(WorkProcessor.TAG, WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + needsReschedule)
                for (listener in scheduler.executionListeners as ArrayList<ExecutionListener>) {
                    listener.onExecuted(generationalId, needsReschedule)
                }
            }
        }
        // Starts the work named by the token on the holder's processor, using the given runtime
        // extras.
        19 -> {
            ((first as ProcessorHolder).processor as WorkProcessor).startWork(second as StartStopToken, third as RuntimeExtras)
        }
        20 -> {
            val listener = third as ApplicationProcessState
            GaugeManager.a(first as GaugeManager, second as String, listener)
        }
        // Wraps the gauge metric in a new PerfMetric and queues it along with the process state.
        // Kind 22 and the else branch do the same for trace and network request metrics.
        21 -> {
            val reporter = first as TransportManager
            val builder = PerfMetric.newBuilder()
            val metric = second as GaugeMetric
            // On a protobuf-lite builder, copyOnWrite gives the builder its own mutable message
            // before the setter changes the instance.
            builder.copyOnWrite()
            (builder.instance as PerfMetric).setGaugeMetric(metric)
            reporter.enqueue(builder, third as ApplicationProcessState)
        }
        22 -> {
            val reporter = first as TransportManager
            val builder = PerfMetric.newBuilder()
            val metric = second as TraceMetric
            builder.copyOnWrite()
            (builder.instance as PerfMetric).setTraceMetric(metric)
            reporter.enqueue(builder, third as ApplicationProcessState)
        }
        else -> {
            // Every kind not matched above ends up here, so an unlisted kind value is handled as a
            // network request metric.
            val reporter = first as TransportManager
            val builder = PerfMetric.newBuilder()
            val metric = second as NetworkRequestMetric
            builder.copyOnWrite()
            (builder.instance as PerfMetric).setNetworkRequestMetric(metric)
            reporter.enqueue(builder, third as ApplicationProcessState)
        }
    }
}
}
