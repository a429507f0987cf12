/*
 * Bundles many unrelated deferred actions into one Runnable type, picking the action by an integer
 * kind and reading its inputs from two untyped slots, first and second. Each constructor either
 * fixes kind or takes it from the caller. run() casts first and second to the types its branch
 * expects, so a wrong pairing fails with a ClassCastException when the task runs, not when it is
 * built. Branches finish futures and continuations, start item change animations, handle
 * measurement service connections and consent, report billing timeouts, track work constraints,
 * time out messenger requests, apply sign-in results and replay lifecycle callbacks. Only kind 0
 * changes toString().
 */
package app.dispatch5

import android.app.Service
import android.app.job.JobParameters
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewPropertyAnimator
import animation.ChangeAnimatorListener
import animation.ChangeRecord
import animation.ItemChangeAnimator
import animation.ItemHolder
import animation.ToStringEntry
import billing.BillingClientCore
import billing.BillingOutcome
import billing.BillingOutcomes
import app.measure.BinderProxy
import app.livekit.rtc.CameraException
import camerastate.CameraStateHolder
import chaining.ChainedFuture
import chaining.CompletableFutureBase
import chaining.FutureGetters
import com.android.billingclient.api.`BillingClientKotlinKt$$ExternalSyntheticLambda7`
import com.google.android.gms.internal.measurement.B_2
import com.google.android.gms.internal.measurement.L_2
import com.google.android.gms.internal.measurement.y_2
import com.google.android.gms.internal.measurement.z
import com.google.android.gms.internal.play_billing.r_2
import com.google.android.gms.internal.play_billing.u_2
import com.google.android.gms.internal.play_billing.v_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import common.AccountAccessor
import common.AccountAccessorProxy
import common.AccountResolution
import common.Checks
import completion.ResultCompleter
import concurrency.ContinuationSink
import concurrency.PendingContinuation
import connection.LifecycleCallback
import connection.SignInCoordinator
import constraints.ConstraintListener
import continuation.ContinuationHandle
import deferred.DeferredRunnable
import fontloading.FontLoadRequest
import fonts.TypefaceCallback
import foreground.ForegroundDispatcher
import futureaccess.FailureAccess
import futureutil.FutureResults
import intercept.Interception
import jobs.JobRunner
import lifecycle.LifecycleFragmentState
import measurement.AppMetadata
import measurement.Consent
import measurement.ConsentType
import measurement.DmaConsentSettings
import measurement.DmaConsentUpdateTask
import measurement.EventInterceptor
import measurement.InstallReferrerReader
import measurement.JobFinishedCallback
import measurement.LongPreference
import measurement.MeasurementFlags
import measurement.MeasurementFrontend
import measurement.MeasurementHost
import measurement.MeasurementLogger
import measurement.MeasurementPreferences
import measurement.MeasurementResultHelper
import measurement.MeasurementScheduler
import measurement.MetadataUpdateTask
import measurement.ReferrerServiceConnection
import measurement.RemoteMeasurementService
import measurement.RemoteServiceClient
import measurement.ServiceConnectionHandler
import measurement.SessionComponent
import measurement.TriggerUriCallback
import measurement.TriggerUriEntry
import messaging.MessengerConnection
import messaging.MessengerRequest
import remote.RemoteApiClient
import results.ResultFactory
import signin.SignInResponse
import app.compose3.AbstractLazyState
import status.ConnectionStatus
import strings.DescriptionBuilder
import taskexec.SerialTaskExecutor
import work.BlockingFutures
import work.WorkProcessor
import work.WorkerHandle
import workid.WorkIds
import workspec.WorkSpecEntry
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Runnable that performs one of several small tasks, chosen by [kind].
 */
class TaskRunnable : Runnable {

    /**
     * Selects the branch of run(). Values 0 to 17 have their own branches; any other value,
     * including a negative one, falls to the lifecycle replay branch.
     */
    @JvmField
    val kind: Int

    /**
     * Primary input of the chosen branch, such as a future, request, service or status. Only the
     * casts in run() check its type, so it must match what the branch for kind reads.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        // General constructor: the caller supplies kind and both inputs, so it can build any
        // branch, including those with no dedicated constructor.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes the same three values as the general constructor in another order; kind still comes
     * from the caller.
     */
    constructor(second: Any?, flag: Boolean, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Builds kind 4, storing the service as first and the connection as second, the order that
     * branch reads them in.
     */
    constructor(connection: ReferrerServiceConnection, service: B_2?, other: ReferrerServiceConnection?) {
        this.kind = 4
        this.first = service
        this.second = connection
    }

    /**
     * Builds kind 6: the proposed DMA consent settings go in first, and the frontend that stores
     * and forwards them goes in second.
     */
    constructor(frontend: MeasurementFrontend, settings: DmaConsentSettings?) {
        this.kind = 6
        this.first = settings
        this.second = frontend
    }

    /**
     * Builds kind 5: the receiver of the session id goes in first, and the frontend that looks the
     * id up goes in second.
     */
    constructor(frontend: MeasurementFrontend, receiver: L_2?) {
        this.kind = 5
        this.first = receiver
        this.second = frontend
    }

    /**
     * Builds kind 8, the connected branch, with the connected service in first and its handler in
     * second.
     */
    constructor(handler: ServiceConnectionHandler, service: RemoteMeasurementService?) {
        this.kind = 8
        this.first = service
        this.second = handler
    }

    /**
     * Builds kind 9, the disconnect branch, with the connection status in first and the handler in
     * second.
     */
    constructor(handler: ServiceConnectionHandler, status: ConnectionStatus?) {
        this.kind = 9
        this.first = status
        this.second = handler
    }

    /**
     * Builds kind 7: the interceptor to install goes in first, and the service whose frontend
     * receives it goes in second.
     */
    constructor(service: AppMeasurementDynamiteService, interceptor: EventInterceptor?) {
        this.kind = 7
        this.first = interceptor
        this.second = service
    }

    /**
     * Only kind 0 gets a custom description: it appends one entry holding the callback to the
     * builder's chain and renders the chain. Every other kind uses Object's default.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> {
                val helper = DescriptionBuilder(TaskRunnable::class.java.simpleName, 14)
                val entry = ToStringEntry(15, false)
                (helper.tail as ToStringEntry).next = entry
                // The new entry becomes the tail so that the builder's chain stays linked in order
                // before rendering.
                helper.tail = entry
                entry.value = second as TriggerUriCallback?
                helper.toString()
            }

            else -> super.toString()
        }
    }

    /**
     * Dispatches on kind. Each branch casts first and second again to its own types, so this
     * runnable must be built with the pair that branch reads.
     */
    override fun run() {
        when (kind) {
            // Kind 0 reports the outcome of a trigger URI registration future to its callback and
            // then moves on to the next trigger.
            0 -> {
                val future = first as ObservableFuture<*>
                val callback = second as TriggerUriCallback
                // Fast path: when the future exposes its failure directly and already holds a
                // FailureValue, the stored exception goes to the callback without calling getDone.
                if (future is FailureAccess) {
                    var failure: Throwable? = null
                    val base = future as BaseFuture<*>
                    if (base is TrustedFuture) {
                        val value = base.value
                        if (value is FailureValue) {
                            failure = value.exception
                        }
                    }
                    if (failure != null) {
                        callback.onFailure(failure)
                        return
                    }
                }

                // The result itself is not used; the call only confirms the future ended without
                // failure. An ExecutionException is unwrapped to its cause, while any other
                // throwable, such as a cancellation, is reported as it is.
                try {
                    FutureResults.getDone(future)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (e: Throwable) {
                    callback.onFailure(e)
                    return
                }

                // On success the registering flag is cleared and the attempt counter reset to 1
                // before logging, so the next URI starts with fresh state.
                val frontend = callback.frontend as MeasurementFrontend
                frontend.checkOnWorkerThread()
                callback.prepareSuccess()
                frontend.registeringTrigger = false
                frontend.triggerAttempts = 1
                val logger: MeasurementLogger = (frontend.host as MeasurementHost).logger
                MeasurementHost.ensureStarted(logger)
                val uri = (callback.entry as TriggerUriEntry).uri
                logger.verboseLog.logValue(uri, "Successfully registered trigger URI")
                // Runs last, after the state reset above, so the next registration sees
                // registeringTrigger as false.
                frontend.registerNextTrigger()
            }

            // Kind 1 hands the loaded typeface, which may be null, to the request's callback when
            // the request has one.
            1 -> {
                val callback = (first as FontLoadRequest).callback as TypefaceCallback?

                if (callback != null) {
                    callback.onTypefaceReady(second as Typeface?)
                }
            }

            // Kind 2 copies the outcome of the source future into the chained future. A value
            // completes it, a cancellation cancels it without interrupting, and an execution
            // failure fails it with the cause. The finally block clears source in every outcome.
            2 ->
                try {
                    val chained: CompletableFutureBase = second as ChainedFuture
                    // Waits without reacting to interrupts, so the running thread blocks until
                    // first is done.
                    val result = FutureGetters.getUninterruptibly(first as ObservableFuture<*>?)
                    val completer: ResultCompleter? = chained.completer

                    // A null completer leaves no one to notify, so the result is dropped.
                    if (completer != null) {
                        completer.complete(result)
                    }
                } catch (e: CancellationException) {
                    (second as ChainedFuture).cancel(false)
                } catch (e: ExecutionException) {
                    // Only the cause is forwarded, so the chained future fails with the original
                    // exception rather than the ExecutionException wrapper.
                    val chained: CompletableFutureBase = second as ChainedFuture
                    val cause = e.cause
                    val completer: ResultCompleter? = chained.completer

                    if (completer != null) {
                        completer.fail(cause)
                    }
                } finally {
                    (second as ChainedFuture).source = null
                }

            // Kind 3 starts the change animations for one batch of records queued by the item
            // animator, then empties the batch and removes it from the animator's pending list.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val list = first as ArrayList<ChangeRecord>
                val iterator = list.iterator()
                val itemAnimator = second as ItemChangeAnimator
                while (iterator.hasNext()) {
                    val record = iterator.next()
                    val oldHolder: ItemHolder? = record.oldHolder
                    val view: View? = oldHolder?.itemView
                    val newHolder: ItemHolder? = record.newHolder
                    val newView: View? = newHolder?.itemView
                    // Each holder is added to changeAnimations before its animation starts. Each
                    // listener gets the record, plus 0 for the old view or 1 for the new one.
                    val running = itemAnimator.changeAnimations
                    val duration = itemAnimator.changeDuration

                    if (view != null) {
                        // The old view slides by the distance from its start position to its end
                        // position and fades to alpha 0. Example: fromX 10 and toX 40 give
                        // translationX 30.
                        val oldViewAnimation: ViewPropertyAnimator = view.animate().setDuration(duration)
                        running.add(record.oldHolder)
                        oldViewAnimation.translationX((record.toX - record.fromX).toFloat())
                        oldViewAnimation.translationY((record.toY - record.fromY).toFloat())
                        val fading: ViewPropertyAnimator = oldViewAnimation.alpha(0.0f)
                        fading.setListener(ChangeAnimatorListener(itemAnimator, record, oldViewAnimation, view, 0)).start()
                    }

                    if (newView != null) {
                        // The new view animates from wherever it sits back to zero translation and
                        // full opacity, over the same duration as the old view.
                        val newViewAnimation: ViewPropertyAnimator = newView.animate()
                        running.add(record.newHolder)
                        newViewAnimation.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f)
                            .setListener(ChangeAnimatorListener(itemAnimator, record, newViewAnimation, newView, 1)).start()
                    }
                }

                // The batch is emptied and then dropped from pendingChangesList, so these records
                // are not animated again from that list.
                list.clear()
                itemAnimator.pendingChangesList.remove(list)
            }

            // Kind 4 sends a bundle holding the connection's package name through the proxy's
            // transact call with code 1, and logs a null reply or any exception.
            4 -> {
                val connection = second as ReferrerServiceConnection
                val host: MeasurementHost = (connection.reader as InstallReferrerReader).host
                val scheduler: MeasurementScheduler = host.scheduler
                MeasurementHost.ensureStarted(scheduler)
                // The scheduler is set up and its thread checked before the request bundle is
                // built.
                scheduler.checkOnWorkerThread()
                val bundle = Bundle()
                bundle.putString("package_name", connection.packageName as String?)
                val service = first as B_2?

                try {
                    val proxy: BinderProxy = service as z
                    val parcel: Parcel = proxy.obtainData()
                    y_2.c(parcel, bundle)
                    val reply: Parcel = proxy.transact(parcel, 1)
                    // The reply parcel is recycled right after it is read and before the null
                    // check, since only the decoded bundle is used afterwards.
                    val response = y_2.b(reply, Bundle.CREATOR) as Bundle?
                    reply.recycle()

                    if (response == null) {
                        val logger: MeasurementLogger = host.logger
                        MeasurementHost.ensureStarted(logger)
                        logger.errorLog.log("Install Referrer Service returned a null response")
                    }
                } catch (e: Exception) {
                    // Any exception, remote or local, is logged with its message rather than
                    // propagated, so the steps after the try still run.
                    val logger: MeasurementLogger = host.logger
                    MeasurementHost.ensureStarted(logger)
                    val message = e.message
                    logger.errorLog.logValue(message, "Exception occurred while retrieving the Install Referrer")
                }

                val currentScheduler: MeasurementScheduler = host.scheduler
                MeasurementHost.ensureStarted(currentScheduler)
                currentScheduler.checkOnWorkerThread()
                throw IllegalStateException("Unexpected call on client side")
            }

            // Kind 5 answers a session id request. An id is returned only when analytics storage
            // consent is granted, the session has not expired at the current time and the stored
            // id is not 0. Otherwise the receiver gets a null bundle.
            5 -> {
                val frontend: AbstractLazyState = second as MeasurementFrontend
                val sessionComponent: SessionComponent = (frontend.host as MeasurementHost).sessionComponent
                MeasurementHost.ensureInitialized(sessionComponent)
                val host = sessionComponent.host as MeasurementHost
                val preferences: MeasurementPreferences = host.preferences
                MeasurementHost.ensureReady(preferences)

                val sessionId: Long?
                if (!preferences.consentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    val logger: MeasurementLogger = host.logger
                    MeasurementHost.ensureStarted(logger)
                    logger.debugLog.log("Analytics storage consent denied; will not get session id")
                    sessionId = null
                } else {
                    val currentPreferences: MeasurementPreferences = host.preferences
                    MeasurementHost.ensureReady(currentPreferences)

                    if (!currentPreferences.isSessionExpired(System.currentTimeMillis())) {
                        val storedId: LongPreference = currentPreferences.sessionIdPreference
                        // A stored value of 0 counts as no session id, so it is reported as null
                        // rather than returned as 0.
                        sessionId = if (storedId.read() != 0L) storedId.read() else null
                    } else {
                        sessionId = null
                    }
                }

                val resultHost = frontend.host as MeasurementHost
                val receiver = first as L_2

                // A found id goes through the result helper. The null case calls the receiver
                // directly with a null bundle, and a RemoteException from that call is logged, not
                // thrown.
                if (sessionId != null) {
                    val helper: MeasurementResultHelper = resultHost.resultHelper
                    MeasurementHost.ensureReady(helper)
                    helper.returnLong(receiver, sessionId)
                } else {
                    try {
                        receiver.B(null as Bundle?)
                    } catch (e: RemoteException) {
                        val logger: MeasurementLogger = resultHost.logger
                        MeasurementHost.ensureStarted(logger)
                        logger.errorLog.logValue(e, "getSessionId failed with exception")
                    }
                }
            }

            // Kind 6 applies proposed DMA consent settings only when their source has precedence
            // over the source of the stored settings. Otherwise it logs a warning and keeps the
            // stored settings.
            6 -> {
                val frontend: AbstractLazyState = second as MeasurementFrontend
                val host = frontend.host as MeasurementHost
                val preferences: MeasurementPreferences = host.preferences
                MeasurementHost.ensureReady(preferences)
                preferences.checkOnWorkerThread()
                preferences.checkOnWorkerThread()
                // Stored settings are read from the dma_consent_settings key; a missing key passes
                // null to fromString.
                val stored = DmaConsentSettings.fromString(
                    preferences.sharedPreferences().getString("dma_consent_settings", null)
                )
                val proposed = first as DmaConsentSettings
                val storedSource = stored.source
                val proposedSource = proposed.source
                // The proposed source goes first and the stored source second, so the result says
                // whether the new source may override the old one.
                val hasPrecedence = Consent.hasPrecedence(proposedSource, storedSource)
                val logger: MeasurementLogger = host.logger

                if (hasPrecedence) {
                    val editor: SharedPreferences.Editor = preferences.sharedPreferences().edit()
                    editor.putString("dma_consent_settings", proposed.serialized)
                    // apply() writes asynchronously, so the in-memory preferences change at once
                    // while the disk write may finish later.
                    editor.apply()
                    MeasurementHost.ensureStarted(logger)
                    logger.infoLog.logValue(proposed, "Setting DMA consent(FE)")
                    val currentHost = frontend.host as MeasurementHost

                    // A client that can send consent directly queues a DmaConsentUpdateTask.
                    // Otherwise the client builds fresh app metadata and queues a metadata update,
                    // but only when shouldSendConsent agrees.
                    if (currentHost.serviceClient().canSendConsentDirectly()) {
                        val client: RemoteServiceClient = currentHost.serviceClient()
                        client.checkOnWorkerThread()
                        client.checkInitialized()
                        client.runOnService(DmaConsentUpdateTask(client, 1))
                    } else {
                        val client: RemoteServiceClient = currentHost.serviceClient()
                        client.checkOnWorkerThread()
                        client.checkInitialized()

                        if (client.shouldSendConsent()) {
                            val metadata: AppMetadata = client.buildAppMetadata(false)
                            client.runOnService(MetadataUpdateTask(client, metadata, 1))
                        }
                    }
                } else {
                    MeasurementHost.ensureStarted(logger)
                    logger.warningLog.logValue(proposedSource, "Lower precedence consent source ignored, proposed source")
                }
            }

            // Kind 7 installs the event interceptor on the frontend. A different interceptor
            // passes only when none is set yet. Passing the instance already set skips the check,
            // and so does setting one while the slot is empty.
            7 -> {
                val frontend: MeasurementFrontend = (second as AppMeasurementDynamiteService).d.frontend
                MeasurementHost.ensureInitialized(frontend)
                val interceptor = first as EventInterceptor?
                frontend.checkOnWorkerThread()
                frontend.checkInitialized()
                val current = frontend.eventInterceptor

                if (interceptor !== current) {
                    Checks.checkState("EventInterceptor already set.", current == null)
                }

                frontend.eventInterceptor = interceptor
            }

            // Kind 8 handles a successful connection. Under the handler's lock it clears
            // connectionPending. If the client is not connected yet, it stores the service,
            // signals the connection and processes queued work.
            8 -> {
                val handler = second as ServiceConnectionHandler
                synchronized(handler) {
                    handler.connectionPending = false
                    val client: RemoteServiceClient = handler.client

                    // This check keeps a repeated connection callback from replacing a service
                    // that is already in use.
                    if (!client.isConnected()) {
                        val logger: MeasurementLogger = (client.host as MeasurementHost).logger
                        MeasurementHost.ensureStarted(logger)
                        logger.verboseLog.log("Connected to remote service")
                        val service = first as RemoteMeasurementService?
                        client.checkOnWorkerThread()
                        client.remoteService = service
                        client.onConnected()
                        client.processQueue()
                    }
                }

                // Runs outside the lock. shutdownNow stops anything still pending on the reconnect
                // executor used by kind 9, and nulling the field lets kind 9 create a new executor
                // next time.
                val client: RemoteServiceClient = (second as ServiceConnectionHandler).client
                val executor: ExecutorService? = client.reconnectExecutor

                if (executor != null) {
                    executor.shutdownNow()
                    client.reconnectExecutor = null
                }
            }

            // Kind 9 clears the remote service. With error code 7777 it schedules a
            // DeferredRunnable wrapping this task, after the configured delay, on a one-thread
            // scheduled executor created on demand. Any other code processes the queue at once
            // with no service set.
            9 -> {
                val client: RemoteServiceClient = (second as ServiceConnectionHandler).client
                client.remoteService = null

                if ((first as ConnectionStatus).errorCode == 7777) {
                    if (client.reconnectExecutor == null) {
                        client.reconnectExecutor = Executors.newScheduledThreadPool(1)
                    }

                    // The flag value is cast to Long and used as milliseconds; a value of any
                    // other type fails the cast.
                    client.reconnectExecutor!!.schedule(
                        DeferredRunnable(15, this),
                        MeasurementFlags.serviceReconnectDelay.get(null) as Long,
                        TimeUnit.MILLISECONDS
                    )
                } else {
                    client.processQueue()
                }
            }

            // Kind 10 logs that the last upload request was processed, then tells the runner's
            // service that the job with these parameters has finished.
            10 -> {
                val runner = first as JobRunner
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.")
                ((runner.service as Service) as JobFinishedCallback).onJobFinished(second as JobParameters?)
            }

            // Kind 11 resumes a suspended continuation with the outcome of a finished future. A
            // cancellation cancels the continuation, a value resumes it, and an ExecutionException
            // resumes it with a failure holding the cause.
            11 -> {
                val future: Future<*> = first as ObservableFuture<*>
                val cancelled = future.isCancelled
                val continuation = second as PendingContinuation

                if (cancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(BlockingFutures.getValue(future))
                    } catch (e: ExecutionException) {
                        // The !! makes an ExecutionException without a cause throw
                        // NullPointerException here instead of resuming the continuation.
                        val cause = e.cause!!
                        continuation.resumeWith(ResultFactory.failure(cause))
                    }
                }
            }

            // Kind 12 resumes the intercepted form of the continuation in first with a failure
            // built from the throwable in second.
            12 -> {
                Interception.intercepted(first as ContinuationHandle?)
                    .resumeWith(ResultFactory.failure(second as Throwable?))
            }

            // Kind 13 guards a billing task by time. A future still running is cancelled with
            // interruption, u_2.h is called with the tag and message, and the optional runnable in
            // second runs. A future that already finished or was cancelled is left alone.
            13 -> {
                val future = first as Future<*>

                if (!future.isDone && !future.isCancelled) {
                    future.cancel(true)
                    u_2.h("BillingClient", "Async task is taking too long, cancel it!")
                    val runnable = this.second as Runnable?

                    if (runnable != null) {
                        runnable.run()
                    }
                }
            }

            // Kind 14 reports a service timeout to a purchases query listener. It first records
            // the outcome on the client with the values 24 and 9, then passes the timeout outcome
            // and the list from v_2.A0 to the listener.
            14 -> {
                val result: BillingOutcome = BillingOutcomes.serviceTimeout
                (first as BillingClientCore).logResult(24, 9, result)
                r_2.Y
                val purchaseList = v_2.A0
                val listener = this.second as `BillingClientKotlinKt$$ExternalSyntheticLambda7`
                listener.onQueryPurchasesResponse(result, purchaseList)
            }

            // Kind 15 starts constraint tracking for the work spec of a running worker. The spec
            // is looked up under the processor's lock. Only a spec with constraints is then
            // recorded and given a listener job, both keyed by its generational id, under the
            // dispatcher's lock.
            15 -> {
                val processor: WorkProcessor = (second as ForegroundDispatcher).workManager.processor
                val workSpecId = first as String?
                var spec: WorkSpecEntry? = null
                val processorLock = processor.lock

                synchronized(processorLock) {
                    val worker: WorkerHandle? = processor.findWorker(workSpecId)

                    if (worker != null) {
                        spec = worker.spec
                    }
                }

                // Copying into a val gives the null and constraint checks a stable value once the
                // processor lock is released.
                val found = spec

                if (found != null && found.hasConstraints()) {
                    val dispatcherLock = (second as ForegroundDispatcher).lock

                    // Both maps change under one lock, so specsById and trackedJobs stay in step
                    // for the same id.
                    synchronized(dispatcherLock) {
                        (second as ForegroundDispatcher).specsById.put(WorkIds.generationalId(found), found)
                        val dispatcher = second as ForegroundDispatcher
                        val job: ContinuationSink = ConstraintListener.listen(
                            dispatcher.constraintsTracker,
                            found,
                            (dispatcher.taskExecutor as SerialTaskExecutor).dispatcher,
                            dispatcher
                        )
                        (second as ForegroundDispatcher).trackedJobs.put(WorkIds.generationalId(found), job)
                    }
                }
            }

            // Kind 16 times out one messenger request. Under the connection's lock, if the id is
            // still pending, the request is removed, failed with a timeout exception, and the
            // connection is checked for idleness. If the id is no longer pending, nothing happens.
            16 -> {
                val connection = first as MessengerConnection
                val requestId = (second as MessengerRequest).requestId

                synchronized(connection) {
                    val request = connection.pendingRequests.get(requestId) as MessengerRequest?

                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId)
                        connection.pendingRequests.remove(requestId)
                        request.fail(CameraException("Timed out waiting for response", null))
                        connection.checkIdle()
                    }
                }
            }

            // Kind 17 handles a sign-in response. Success needs error code 0 on both the response
            // and its account resolution, and a failure in either goes to the callbacks. On
            // success, with scopes present, the account accessor is stored on the callbacks and
            // used to request the remote service if they are connected.
            17 -> {
                val response = first as SignInResponse
                val status: ConnectionStatus = response.connectionResult
                val succeeded = status.errorCode == 0
                val coordinator = second as SignInCoordinator

                if (succeeded) {
                    val resolution: AccountResolution = response.resolveAccountResponse
                    Checks.checkNotNull(resolution)
                    val resolveStatus: ConnectionStatus = resolution.connectionResult

                    // This early exit also disconnects, so the success path, this path and the
                    // failure path all end with the sign-in client disconnected.
                    if (resolveStatus.errorCode != 0) {
                        val description = resolveStatus.toString()
                        Log.wtf(
                            "SignInCoordinator",
                            "Sign-in succeeded with resolve account failure: " + description,
                            Exception()
                        )
                        coordinator.callbacks.onFailure(resolveStatus)
                        coordinator.signInClient.disconnect()
                        return
                    }

                    val callbacks: CameraStateHolder = coordinator.callbacks
                    val binder: IBinder? = resolution.accountAccessorBinder
                    var accessor: AccountAccessor? = null

                    // A local interface of the right type is used as it is; otherwise the binder
                    // is wrapped in a proxy. A null binder leaves accessor null, which leads to
                    // the failure below.
                    if (binder != null) {
                        val local: IInterface? =
                            binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
                        accessor = if (local is AccountAccessor) {
                            local
                        } else {
                            AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2)
                        }
                    }

                    val scopes = coordinator.scopes

                    // A missing accessor or missing scopes report a failure with
                    // ConnectionStatus(4) instead.
                    if (accessor != null && scopes != null) {
                        callbacks.accountAccessor = accessor
                        callbacks.scopes = scopes

                        // Accessor and scopes are stored even when not connected, so they stay
                        // available; the remote service is requested now only if
                        // callbacks.connected is set.
                        if (callbacks.connected) {
                            (callbacks.client as RemoteApiClient).getRemoteService(accessor, scopes)
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", Exception())
                        callbacks.onFailure(ConnectionStatus(4))
                    }
                } else {
                    coordinator.callbacks.onFailure(status)
                }

                coordinator.signInClient.disconnect()
            }

            else -> {
                // The default branch replays lifecycle steps to bring the callback up to the
                // fragment's recorded state. Above 0 it calls onCreate with the bundle saved under
                // ConnectionlessLifecycleHelper, or null if there is no saved state. At 2 or more
                // it adds onStart, at 3 or more onResume, and at 4 or more onStop. Example: state
                // 3 calls onCreate, onStart and onResume but not onStop.
                val fragment = second as LifecycleFragmentState
                val state = fragment.state
                val callback = first as LifecycleCallback

                if (state > 0) {
                    val saved = fragment.savedState as Bundle?
                    callback.onCreate(saved?.getBundle("ConnectionlessLifecycleHelper"))
                }

                if (fragment.state >= 2) {
                    // started is set before onStart runs, so the callback already reads as started
                    // during that call.
                    callback.started = true
                    callback.onStart()
                }

                if (fragment.state >= 3) {
                    callback.onResume()
                }

                if (fragment.state >= 4) {
                    callback.onStop()
                }
            }
        }
    }
}
