/*
 * Routes callbacks from several unrelated interfaces through one object. The integer kind, chosen
 * at construction, picks the branch each multi-branch callback takes, and target holds the object
 * that branch works on, cast to the type that branch expects. Player events go to listeners or are
 * folded into playback statistics. Camera image, surface and status callbacks update capture
 * state, and shutdown requests release cameras before completing a future. Billing and
 * input-content callbacks update a view model or hand content to a view. A kind or target that
 * does not match the callback fails with a ClassCastException at the cast.
 */
package app.actions

import analytics.EventSnapshot
import analytics.PlaybackStatsState
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import androidx.appcompat.widget.x_2
import app.state.WaterMarkScreenState
import billing.BillingUiState
import billing.BillingViewModel
import billing.PurchaseCanceledTask
import billing.PurchaseErrorTask
import billing.PurchaseSuccessTask
import billingclient.BillingOutcome
import callables.TaskCallable
import callbacks.ReleaseCallback
import cameracore.CameraLog
import cameracore.CameraStatus
import cameracore.CameraSurfaceRequest
import cameracore.CameraSystem
import cameracore.ImageForwarder
import cameracore.ResolutionSpec
import cameracore.SessionConfig
import cameracore.SessionConfigListener
import cameracore.StatusObserver
import cameracore.SurfaceRequestListener
import camerasession.RequestListener
import camerasession.SessionUpdater
import camerasession.ZslControl
import captions.CaptionConsumer
import captureflow.ImageBuffer
import com.google.android.gms.internal.play_billing.r0_2
import compat.ContentInfoImpl
import concurrent.PendingFuture
import contentcompat.ContentBuilder
import contentcompat.LegacyContentBuilder
import contentcompat.ViewContentCompat
import cues.CaptionGroup
import executors.ExecutorsCompat
import extractor.SeiTrackReader
import futureadapter.FutureAdapter
import futures.AsyncResolver
import futures.CompleterFuture
import futures.ResultCompleter
import futureutil.CompletedFutures
import imagereader.ImageReaderListener
import imagereader.ImageSource
import inputcompat.CommitContentListener
import inputcontent.ContentInfoWrapper
import java.util.concurrent.CountDownLatch
import launchers.CoroutineLauncher
import listeners.ListenerEvent
import mediacodec.CodecInfo
import mediacodec.CodecMatcher
import mediacodec.CodecMimeTypes
import mediautil.FrameTimestampListener
import mediautil.ParsableBytes
import playback.MediaDetails
import playback.PlaybackSettings
import playback.PlaybackSnapshot
import app.player.bridge.PlayerListener
import playback.PlayerState
import playback.TrackFormat
import renderers.FrameCounters
import renderers.PlayerCore
import resolvers.DeinitResolver
import runnables.TaskRunnable
import session.SessionInfo
import stateflow.MutableStateCell
import taskutil.TaskResults
import tasks.FutureFactory
import tasks.PendingTask
import tasks.ResultTask
import tasks.TaskRunner
import tracks.TrackGroupInfo

/**
 * kind never changes after construction. The single-purpose methods such as onSessionConfigured,
 * onStatusChanged, onSurfaceRequest and createFuture ignore kind and only cast target.
 */
class DispatchAdapter(val kind: Int, val target: Any?) : SessionConfigListener, FutureFactory, AsyncResolver,
    ImageReaderListener, ListenerEvent, FrameTimestampListener, SurfaceRequestListener, TaskRunner, StatusObserver,
    CodecMatcher, CommitContentListener {

    /**
     * eventTime is dropped, so the adapter keeps only kind and target.
     */
    constructor(eventTime: EventSnapshot?, target: Any?, kind: Int) : this(kind = kind, target = target)
    /**
     * Builds an adapter whose kind is 18 whatever the arguments are; eventTime and timestamp are
     * both discarded.
     */
    constructor(eventTime: EventSnapshot?, target: Any?, timestamp: Long) : this(kind = 18, target = target)

    /**
     * Returns 1 when the codec can handle the format and 0 otherwise. The codec's MIME type must
     * equal either the format's sample MIME type or the alternative type from CodecMimeTypes, and
     * the codec must support both the format and its profile. For example, a codec whose type
     * matches but whose supportsProfile returns false yields 0.
     */
    override fun matches(input: Any?): Int {
        val codecInfo = input as CodecInfo
        val imageInfo = target as TrackFormat
        val javaClass = imageInfo.sampleMimeType
        val b = codecInfo.mimeType
        val idMatches = b.equals(javaClass) || b.equals(CodecMimeTypes.alternativeMimeType(imageInfo))
        return if (idMatches && codecInfo.supportsFormat(imageInfo, false) && codecInfo.supportsProfile(imageInfo)) 1 else 0
    }

    /**
     * Delivers one stored event to a listener. For most kinds target is the payload passed to the
     * matching PlayerListener method, while kinds 16 and 17 write into a PlaybackStatsState
     * instead.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            12 -> (listener as PlayerListener).onSettingsChanged(target as PlaybackSettings)
            // The media details are read from the core's current state when the event is
            // dispatched, not from a value captured earlier.
            11 -> (listener as PlayerListener).onMediaDetailsChanged((target as PlayerCore).current.mediaDetails)
            16 -> {
                val statsState = listener as PlaybackStatsState
                val intent = target as PlayerState
                statsState.playerState = intent
            }

            // Adds to the totals rather than replacing them. With droppedTotal at 5 and a
            // droppedCount of 3, droppedTotal becomes 8; skippedTotal grows the same way.
            17 -> {
                val statsState = listener as PlaybackStatsState
                val value = statsState.droppedTotal
                val value2 = (target as FrameCounters).droppedCount
                statsState.droppedTotal = value + value2
                statsState.skippedTotal += ((target as FrameCounters).skippedCount)
            }

            10 -> (listener as PlayerListener).onCaptions(target as CaptionGroup)
            13 -> (listener as PlayerListener).onTracksChanged(target as TrackGroupInfo)
            9 -> (listener as PlayerListener).onSnapshotChanged(target as PlaybackSnapshot)

            8 -> (listener as PlayerListener).onMediaDetailsChanged(target as MediaDetails)
            else -> listener as PlaybackStatsState
        }
    }

    override fun onImageAvailable(imageInfo: ImageSource) {
        when (kind) {
            // Moves the newly available image into the ZSL image buffer. If acquiring throws
            // IllegalStateException, the error is logged and no image is queued.
            4 -> {
                val captureNode = target as ZslControl
                try {
                    val proxy = imageInfo.acquireImage()
                    // acquireImage can return null, and in that case nothing is queued.
                    if (proxy != null) {
                        (captureNode.imageBuffer as ImageBuffer).enqueue(proxy)
                    }
                } catch (e: IllegalStateException) {
                    CameraLog.error(
                        "ZslControlImpl",
                        "Failed to acquire latest image IllegalStateException = " + e.message
                    )
                }
            }

            24 -> {
                val forwarder = target as ImageForwarder
                // The pending count is raised under the forwarder's lock before forward runs on
                // the image.
                synchronized(forwarder.lock) {
                    forwarder.pendingCount++
                }
                forwarder.forward(imageInfo)
            }

            else -> {
                // In the default branch this reader is not expected to hand out images. Any image
                // that is acquired anyway is logged and closed at once so it is not held, and
                // acquisition failures are ignored.
                target as ImageBuffer
                try {
                    val image = imageInfo.acquireImage()
                    if (image != null) {
                        r0_2.L()
                        CameraLog.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $image")
                        image.close()
                    }
                } catch (e: IllegalStateException) {
                    // ignored
                }
            }
        }
    }

    /**
     * Passes the configured session to the CaptureHandler unchanged.
     */
    override fun onSessionConfigured(config: SessionConfig) {
        val handler = target as CaptureHandler
        handler.onSessionConfigured(config)
    }

    /**
     * Stores the new surface request in the controller's UI state. Then, if a recording profile
     * exists, it sets that profile's target resolution to the request's size.
     */
    override fun onSurfaceRequest(newSurfaceRequest: CameraSurfaceRequest) {
        val controller = target as CameraController
        val stateCell = controller.uiState
        // Retry until the new surface request is stored without a concurrent update in between
        do {
            // Each attempt copies the freshly read state and changes only surfaceRequest, so
            // fields written by another thread between attempts are kept.
            val value = stateCell.value
            val waterMarkScreenState = value as WaterMarkScreenState
        } while (!stateCell.compareAndSet(value, waterMarkScreenState.copy(surfaceRequest = newSurfaceRequest)))

        val encoderProfiles = controller.recordingProfile
        if (encoderProfiles != null) {
            val resolution = newSurfaceRequest.resolution
            // For example, a 1920 by 1080 request sets the target to ResolutionSpec(1920, 1080,
            // 0).
            encoderProfiles.targetResolution = ResolutionSpec(resolution.width, resolution.height, 0)
        }
    }

    /**
     * Publishes each camera status by assigning it to the state cell.
     */
    override fun onStatusChanged(status: CameraStatus) {
        (target as MutableStateCell).value = status
    }

    /**
     * Starts the asynchronous work and returns a label string that describes the future. The
     * result itself arrives later through completer.
     */
    override fun shutdownAsync(completer: ResultCompleter): Any? = when (kind) {
        2 -> {
            val sessionUpdater = target as SessionUpdater
            // completer goes to the runnable queued on the session updater's executor; the
            // returned string is only a label.
            TaskRunnable(1, sessionUpdater, completer).let { sessionUpdater.executor.execute(it) }
            "updateSessionConfigAsync"
        }

        7 -> {
            val listenerWrapper = target as RequestListener
            // Stores completer so the request listener can complete it later; nothing runs here.
            listenerWrapper.completer = completer
            "RequestCompleteListener[$listenerWrapper]"
        }

        else -> {
            // Under the repository lock, this branch either reuses the deinit future or releases
            // every camera. It then completes the caller's completer on the system executor once
            // the chosen future finishes.
            val cameraSystem = target as CameraSystem
            val repository = cameraSystem.cameraRepository
            val lock = repository.lock
            val shutdownNow: PendingFuture = synchronized(lock) {
                // With no cameras, an existing deinit future is returned if there is one,
                // otherwise an already-completed future, so shutdown can finish at once.
                if (repository.cameras.isEmpty()) {
                    repository.deinitFuture as CompleterFuture? ?: CompletedFutures.EMPTY
                } else {
                    // Reuses the stored deinit future so repeated shutdowns share one future; if
                    // none exists, one is created and stored on the repository.
                    val deinitFuture = repository.deinitFuture as CompleterFuture?
                        ?: FutureAdapter.getFuture(DeinitResolver(1, repository)).also {
                            repository.deinitFuture = it
                        }

                    // Release every known camera and track it until its release completes
                    repository.releasingCameras.addAll(repository.cameras.values)
                    for (camera in repository.cameras.values) {
                        // Release callbacks use the direct executor, so they run on whichever
                        // thread completes each release.
                        camera.release().addListener(ReleaseCallback(2, repository, camera), ExecutorsCompat.directExecutor())
                    }
                    // Clearing the map while still holding the lock means a later call finds no
                    // cameras and takes the empty branch, which returns the stored deinit future.
                    repository.cameras.clear()
                    deinitFuture
                }
            }

            // The completer runs inside a runnable on the system executor after the deinit or
            // completed future finishes.
            shutdownNow.addListener(TaskRunnable(25, cameraSystem, completer), cameraSystem.executor)
            "CameraX shutdownInternal"
        }
    }

    /**
     * Kind 5 parses the buffer as SEI data and any other kind as CC data; both write to the
     * reader's outputs at timestampUs.
     */
    override fun onFrameTimestamp(timestampUs: Long, buffer: ParsableBytes) {
        when (kind) {
            5 -> CaptionConsumer.consumeSei(timestampUs, buffer, (target as SeiTrackReader).outputs)
            else -> CaptionConsumer.consumeCcData(timestampUs, buffer, (target as SeiTrackReader).outputs)
        }
    }

    /**
     * Response code 0 with a non-null list counts as success, and code 1 is handled as a user
     * cancel. Any other code, or 0 with a null list, takes the error path. Both failure paths
     * clear isPurchasing before launching their task, while the success path leaves uiState
     * untouched here.
     */
    fun onPurchasesUpdated(billingResult: BillingOutcome, purchases: List<*>?) {
        val viewModel = target as BillingViewModel
        viewModel.log("Purchase update received with response code ${billingResult.responseCode}")
        val responseCode = billingResult.responseCode
        val scope = viewModel.scope

        // Code 0 with an empty list still takes the success branch and logs 0 purchases.
        if (responseCode == 0 && purchases != null) {
            viewModel.log("Purchase successful, updating state with ${purchases.size} purchases")
            CoroutineLauncher.launch(scope, null, null, PurchaseSuccessTask(viewModel, purchases, null), 3)
        } else {
            val uiState = viewModel.uiState
            if (responseCode == 1) {
                viewModel.log("User canceled purchase")
                uiState.updateState(null, (uiState.value as BillingUiState).copy(isPurchasing = false))
                CoroutineLauncher.launch(scope, null, null, PurchaseCanceledTask(viewModel, null), 3)
            } else {
                viewModel.log("Purchase error with response code $responseCode")
                uiState.updateState(null, (uiState.value as BillingUiState).copy(isPurchasing = false))
                CoroutineLauncher.launch(scope, null, null, PurchaseErrorTask(viewModel, billingResult, null), 3)
            }
        }
    }

    /**
     * Kind 21 releases one waiter on the latch and returns null. Any other kind runs the callable
     * and returns its result cast to PendingTask; the task argument is not used.
     */
    override fun runTask(task: PendingTask): Any? {
        return when (kind) {
            21 -> {
                (target as CountDownLatch).countDown()
                null
            }
            else -> (target as TaskCallable).call() as PendingTask
        }
    }

    /**
     * Returns an already-resolved task that holds target as SessionInfo; input is ignored.
     */
    override fun createFuture(input: Any?): ResultTask {
        return TaskResults.forResult(target as SessionInfo)
    }

    /**
     * Wraps content committed by an IME in a ClipData-based content object and passes it to the
     * target view. Returns false when the permission request fails or the view leaves part of the
     * content, and true when the view takes all of it.
     */
    override fun onCommitContent(inputContentInfo: ContentInfoWrapper, flags: Int, extras: Bundle?): Boolean {
        var bundle = extras
        // When the IME grants read access, URI permission is requested first; if that request
        // throws, the commit is rejected with false.
        if ((flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val contentInfo = (inputContentInfo.impl as ContentInfoImpl).platformInfo as InputContentInfo
            // Copies extras instead of writing into the caller's bundle, then stores the platform
            // InputContentInfo under the compat extra key.
            bundle = if (bundle == null) {
                Bundle()
            } else {
                Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }

        val clipData = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        // On API 31 and up ContentInfoImpl is used directly; older versions fill a
        // LegacyContentBuilder with the same clip and the source value 2.
        val contentInfoCompat: ContentBuilder = if (Build.VERSION.SDK_INT >= 31) {
            ContentInfoImpl(clipData, 2)
        } else {
            val legacyBuilder = LegacyContentBuilder()
            legacyBuilder.clip = clipData
            legacyBuilder.source = 2
            legacyBuilder
        }

        contentInfoCompat.setLinkUri(inputContentInfo.linkUri)
        contentInfoCompat.setExtras(bundle)
        val build = contentInfoCompat.build()
        // A null result means the view consumed the whole content
        val performReceiveContent = ViewContentCompat.performReceiveContent(target as x_2, build)
        return performReceiveContent == null
    }
}
