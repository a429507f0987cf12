/*
 * Backs two unrelated roles with the same four untyped fields, so what each field holds depends on
 * which constructor built the object. Built from a DiskCache and an EntryEditor, it owns a data
 * sink for the entry and a CacheBody over it, and abort closes the sink and abandons the edit at
 * most once. Built from a flag and a LayerAlphas supplier, it instead tracks interaction events,
 * launches fade tasks toward a target alpha, and drawLayer paints with the current animated alpha.
 * The no-argument form leaves every field null or false.
 */
package app.chat

import app.anim.AnimatedValue
import app.anim.AnimatedValues
import app.anim.Easings
import app.anim.TimedSpec
import app.async.TaskScope
import app.async.Tasks
import app.cache.CacheBody
import app.cache.DiskCache
import app.checks.Failures
import app.collections.CollectionHelpers
import app.core.DrawRestore
import app.draw.DrawCalls
import app.geometry.SizeMath
import app.graphics.ColorMath
import app.interaction.DragBegin
import app.interaction.DragCancelled
import app.interaction.DragEnd
import app.interaction.FocusGained
import app.interaction.FocusLost
import app.interaction.HoverEnd
import app.interaction.HoverStart
import app.interaction.InputEvent
import app.io.DataSink
import app.node.NodeDrawScope
import app.state.IntCell
import app.statelayer.FadeInTask
import app.statelayer.FadeOutTask
import app.statelayer.LayerAlphas
import app.statelayer.StateLayerSpecs
import app.storage.EntryEditor
import app.transform.CanvasTransform
import app.ui.IndexTracker
import app.util.Closeables
import java.io.IOException

class ChatSession {
    var lockState: Any? = null
    var lockContext: Any? = null
    var output: Any? = null
    var pending: Any? = null
    var active: Boolean = false

    /**
     * Sink index 1 is requested from the editor, and the CacheBody is handed the cache, this
     * session and the same sink that is kept in output.
     */
    constructor(lockState: DiskCache, lockContext: EntryEditor) {
        this.lockState = lockState
        this.lockContext = lockContext
        val sink = lockContext.newSink(1)
        output = sink
        pending = CacheBody(lockState, this, sink)
    }

    /**
     * The animated alpha starts at 0, so drawLayer paints nothing until a fade-in task raises it;
     * pending becomes the list of still-active interaction events.
     */
    constructor(active: Boolean, lockContext: Function0<*>) {
        this.active = active
        this.lockContext = lockContext
        output = AnimatedValues.create(0.0f)
        pending = ArrayList<Any?>()
    }

    constructor()

    /**
     * Runs once under the cache's lock: the first caller sets active and goes on, and every later
     * caller returns at once. The sink is closed outside the lock and before the editor abort, and
     * an IOException from the editor abort is swallowed.
     */
    fun abort() {
        synchronized(lockState as DiskCache) {
            if (active) {
                return
            }
            active = true
        }
        Closeables.closeQuietly(output as DataSink)
        try {
            (lockContext as EntryEditor).abort()
        } catch (e: IOException) {
            // ignored
        }
    }

    fun body(): CacheBody {
        return pending as CacheBody
    }

    /**
     * Skips painting while the animated alpha is 0 or below, and otherwise tints the colour with
     * that alpha. When active is true, the canvas is saved and clipped to its own size before
     * painting, and the restore in finally removes the clip even if painting throws.
     */
    fun drawLayer(scope: NodeDrawScope, radius: Float, color: Long) {
        val alpha = ((output as AnimatedValue).current() as Number).toFloat()
        if (alpha > 0.0f) {
            val tinted = ColorMath.withAlpha(alpha, color)
            if (active) {
                val canvasScope = scope.canvasScope
                val width = SizeMath.width(canvasScope.size())
                val height = SizeMath.height(canvasScope.size())
                val drawState = canvasScope.drawState
                val previousSize = drawState.size()
                drawState.canvas().save()
                try {
                    (drawState.transform as CanvasTransform).clipRect(0.0f, 0.0f, width, height, 1)
                    DrawCalls.paintColor(scope, tinted, radius, 0L, 0, 124)
                } finally {
                    DrawRestore.restore(drawState, previousSize)
                }
            } else {
                DrawCalls.paintColor(scope, tinted, radius, 0L, 0, 124)
            }
        }
    }

    /**
     * Keeps a stack of started interactions: starts are appended, and each end or cancel removes
     * its matching start, so the most recent interaction still active wins. Example: hover then
     * focus gives [HoverStart, FocusGained], so the focused alpha is targeted; a later FocusLost
     * leaves HoverStart, which differs from lockState and starts a fade to the hovered alpha.
     * Events of any other type return before anything changes.
     */
    fun handleInteraction(event: InputEvent, scope: TaskScope) {
        val isHoverStart = event is HoverStart
        @Suppress("UNCHECKED_CAST")
        val activeEvents = pending as ArrayList<Any?>
        if (isHoverStart) {
            activeEvents.add(event)
        } else if (event is HoverEnd) {
            activeEvents.remove(event.start)
        } else if (event is FocusGained) {
            activeEvents.add(event)
        } else if (event is FocusLost) {
            activeEvents.remove(event.gained)
        } else if (event is DragBegin) {
            activeEvents.add(event)
        } else if (event is DragEnd) {
            activeEvents.remove(event.begin)
        } else {
            if (event !is DragCancelled) {
                return
            }
            activeEvents.remove(event.begin)
        }
        // lockState remembers the interaction last animated toward, and a task is launched only
        // when the newest entry differs from it.
        val latest = CollectionHelpers.lastOrNull(activeEvents) as InputEvent?
        if ((lockState as InputEvent?) != latest) {
            if (latest != null) {
                // Alphas are read from the supplier at each change, so the target follows the
                // supplier's current values.
                val alphas = (lockContext as Function0<*>).invoke() as LayerAlphas
                val hovered = latest is HoverStart
                val targetAlpha = if (hovered) alphas.hoveredAlpha else if (latest is FocusGained) alphas.focusedAlpha else if (latest is DragBegin) alphas.draggedAlpha else 0.0f
                var spec = StateLayerSpecs.defaultSpec
                if (!hovered) {
                    if (latest is FocusGained) {
                        spec = TimedSpec(45, Easings.standard, 2)
                    } else if (latest is DragBegin) {
                        spec = TimedSpec(45, Easings.standard, 2)
                    }
                }
                Tasks.launch(scope, null, null, FadeInTask(this, targetAlpha, spec, null), 3)
            } else {
                val previous = lockState as InputEvent?
                val hovered = previous is HoverStart
                val defaultSpec = StateLayerSpecs.defaultSpec
                // The longer exit timing applies only when the interaction being left was a drag;
                // leaving a hover or focus uses the default spec.
                val exitSpec = if (!hovered && previous !is FocusGained && previous is DragBegin) TimedSpec(150, Easings.standard, 2) else defaultSpec
                Tasks.launch(scope, null, null, FadeOutTask(this, exitSpec, null), 3)
            }
            lockState = latest
        }
    }

    /**
     * Expects a non-negative index and reports a negative one through Failures.report. It also
     * expects lockContext and output to hold IntCells and lockState an IndexTracker, which none of
     * the constructors store, so these fields must be assigned first.
     */
    fun update(index: Int, offset: Int) {
        if (!(index >= 0.0f)) {
            Failures.report("Index should be non-negative")
        }
        (lockContext as IntCell).set(index)
        (lockState as IndexTracker).update(index)
        (output as IntCell).set(offset)
    }
}
