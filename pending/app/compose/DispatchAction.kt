/*
 * Packs several unrelated zero-argument callbacks into one class: the four untyped fields hold
 * captured values, and the integer kind picks which branch of invoke casts and uses them. The
 * branches cover replacing an image caption in a list, hiding a screen holder, sharing a string,
 * restarting a looping animation, routing chat message actions, and moving pending background work
 * into a foreground service. Each branch casts the fields to the types it expects, so a caller
 * must put matching values in the slots for its kind or invoke throws ClassCastException. Every
 * branch returns Unit except the last, which returns null.
 */
package app.compose

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.work.impl.foreground.SystemForegroundService
import animation.LoopAnimationEntry
import animation.LoopSpec
import animation.TargetAnimation
import app.chat3.ChatUiItem
import app.chat3.CopyMessageAction
import app.chat3.FeedbackClickedAction
import app.chatui.FeedbackRating
import app.chat3.RegenerateMessageAction
import app.chat3.ShareConversationAction
import app.compose.screens.ScreenHolder
import app.grok.imageedit.PresetSource
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.LogException
import logging.LogLevel
import logging.LoggerRegistry
import model.ImageRef
import share.ShareUtils
import ui.compose.ChatAction
import ui.compose.CopyClicked
import ui.compose.FeedbackClicked
import ui.compose.NoOp
import ui.compose.RegenerateClicked
import ui.compose.ShareClicked
import ui.compose.ThumbsDownClicked
import ui.compose.ThumbsUpClicked
import work.ScaffoldArgs
import work.WorkLogger
import work.foreground.ForegroundDispatcher
import work.ids.WorkSpecIds
import work.runner.JobScheduler
import work.state.WorkStates
import work.utils.ForegroundUpdater
import work.utils.WakeLocks

/**
 * Parameterless callbacks sharing one class; [kind] selects which one runs with the captured values.
 */
class DispatchAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 4 are matched exactly, so any other value, not just 5, falls through to the
        // foreground work branch.
        when (kind) {
            0 -> {
                val item = second as ImageRef
                val items = first as List<ImageRef>
                // The edited item must already be in the list, because indexOf returns -1 when it
                // is absent and the assignment below then throws IndexOutOfBoundsException. With
                // the list [a, b, c] and item b, index is 1, so only position 1 is replaced, and
                // the callback gets the new list and 1.
                val index = items.indexOf(item)
                // Working on a copy leaves the captured list unchanged; only the callback sees the
                // edited version.
                val updated = items.toMutableList()
                // The caption is read from the state when the callback runs, so the latest typed
                // text is used.
                updated[index] = item.copy(caption = (fourth as MutableState<*>).value as String)
                (third as (List<ImageRef>, Int) -> Any?)(updated, index)
                return Unit
            }
            1 -> {
                // A supplied dismiss callback takes priority, and the holder and flag are touched
                // only when it is null.
                val onDismiss = first as (() -> Any?)?
                if (onDismiss == null) {
                    val holder = second as ScreenHolder
                    // An already hidden holder leads to no action. Hiding runs in a launched
                    // coroutine, so the flag below turns false right away, before the hide
                    // finishes.
                    if (holder.isShown()) {
                        (third as CoroutineScope).launch { holder.hide() }
                        (fourth as MutableState<Boolean>).value = false
                    }
                } else {
                    onDismiss()
                }
                return Unit
            }
            2 -> {
                // The preset value is read when the callback runs and passed to share with the
                // context and string; the trailing callback runs after share returns.
                val presetValue = (third as PresetSource).value
                ShareUtils.share(first as Context, second as String, presetValue)
                (fourth as () -> Any?)()
                return Unit
            }
            3 -> {
                val entry = second as LoopAnimationEntry
                val initial = first
                val target = third
                // Restart the animation only when its start or end value changed.
                if (initial != entry.initialValue || target != entry.targetValue) {
                    // Storing the new endpoints first means a later call with the same values
                    // fails the change check and does nothing.
                    entry.initialValue = initial
                    entry.targetValue = target
                    // A fresh target animation built from the given spec and the entry's converter
                    // replaces the old one. The flags that follow mark the transition for refresh,
                    // clear the finished state and request a start on the next frame.
                    entry.animation = TargetAnimation(fourth as LoopSpec, entry.converter, initial, target, null)
                    entry.transition.refreshNeeded.value = true
                    entry.finished = false
                    entry.startOnNextFrame = true
                }
                return Unit
            }
            4 -> {
                val action = first as ChatAction
                // Copy, regenerate and share each map to one message action, and share also
                // carries the string held in third.
                val onAction = fourth as (Any?) -> Any?
                val item = second as ChatUiItem
                when (action) {
                    CopyClicked -> onAction(CopyMessageAction(item))
                    RegenerateClicked -> onAction(RegenerateMessageAction(item))
                    ShareClicked -> onAction(ShareConversationAction(item, third as String))
                    is FeedbackClicked -> {
                        // Only thumbs-up feedback produces an action here, and any other
                        // FeedbackClicked value reaching this branch sends nothing.
                        val thumbsUp = action as? ThumbsUpClicked
                        if (thumbsUp != null) {
                            // Clicking an already selected thumbs up clears the rating.
                            val rating = if (!thumbsUp.isSelected()) FeedbackRating.THUMBS_UP else null
                            onAction(FeedbackClickedAction(item, rating))
                        }
                    }
                    is ThumbsDownClicked -> {
                        // Thumbs-down clicks are meant to be handled elsewhere. Reaching this
                        // branch sends no action and only logs an error to every registered logger
                        // whose level is at or below Error.
                        val message = LoggerRegistry.format("Should not be called, as thumbsdown click is handled separately", null)
                        val error = LogException(message, null)
                        LoggerRegistry.loggers.values
                            .filter { it.level() <= LogLevel.Error }
                            .forEach { it.error("Should not be called, as thumbsdown click is handled separately", error, null) }
                    }
                    NoOp -> Unit
                }
                return Unit
            }
            else -> {
                // Validates the work spec, moves the worker from the pending map to the foreground
                // map under the scheduler lock, and then asks the system foreground service to
                // post the notification.
                val updater = first as ForegroundUpdater
                val id = second as UUID
                val info = third as ScaffoldArgs
                val context = fourth as Context
                val workSpecId = id.toString()
                val workSpec = updater.workSpecs.getWorkSpec(workSpecId)
                // A spec that no longer exists or has reached a finished state means the worker
                // already reported its result, so the request is rejected.
                if (workSpec == null || WorkStates.isFinished(workSpec.state)) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val scheduler = updater.scheduler
                // Holding the lock makes the pending-to-foreground move and the wake lock creation
                // a single step for other code that uses the same lock.
                synchronized(scheduler.lock) {
                    WorkLogger.get().info(JobScheduler.TAG, "Moving WorkSpec ($workSpecId) to the foreground")
                    // remove both fetches the worker and takes it out of the pending map. If the
                    // worker is not pending, no wake lock is taken and no start intent is sent,
                    // but the notify intent below still goes out.
                    val worker = scheduler.pendingWorkers.remove(workSpecId)
                    if (worker != null) {
                        // One shared wake lock is created and acquired when the first worker moves
                        // to the foreground, and later workers reuse it while it is set.
                        if (scheduler.foregroundLock == null) {
                            val wakeLock = WakeLocks.newWakeLock(scheduler.appContext, "ProcessorForegroundLck")
                            scheduler.foregroundLock = wakeLock
                            wakeLock.acquire()
                        }
                        scheduler.foregroundWorkers[workSpecId] = worker
                        val intent = ForegroundDispatcher.createStartForegroundIntent(
                            scheduler.appContext,
                            WorkSpecIds.generationalId(worker.workSpec),
                            info,
                        )
                        // Under Android's rules, a service started with startForegroundService
                        // must soon call startForeground.
                        scheduler.appContext.startForegroundService(intent)
                    }
                }
                val workId = WorkSpecIds.generationalId(workSpec)
                // The notify intent gives SystemForegroundService the notification, its service
                // type and the generational work id. It is sent through the caller's context
                // whether or not a worker was moved.
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", info.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", info.notification)
                intent.putExtra("KEY_WORKSPEC_ID", workId.workSpecId)
                intent.putExtra("KEY_GENERATION", workId.generation)
                context.startService(intent)
                return null
            }
        }
    }
}
