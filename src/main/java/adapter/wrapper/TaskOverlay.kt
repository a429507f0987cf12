/*
 * Builds the chat's slot-based task overlay. The factory resolves the task component factory on
 * each create. The controller owns a SlotNavigation and derives its slot from it. The small config
 * and callback classes are the function objects handed to navigate. Opening a task means
 * navigating with a ConfigAction, after which the slot builds the sheet from that config's task.
 */
package adapter.wrapper

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import app.tasks.TaskComponentFactory
import app.tasks.TaskSheetComponent
import javax.inject.Provider
import tasks.NavStateHolder

// The chat's task overlay, as the chat's event router (app.chat3.ChatComponent) builds and opens it:
// InfoComponentFactory.create(childContext, TaggedHolder(BufferPool(16), handler)) gives the
// OverlayController, whose slot navigation a clicked task opens with
// navigate(ConfigAction(7, TaskOverlayConfig(task)), OverlayCallback(2)). The slot's child is the
// task's sheet, made by part shell's task component factory (the graph's taskComponentFactory).

/** Makes the chat's task overlay on a child context of the chat, its sheets by [tasks]. */
class InfoComponentFactory(private val tasks: Provider<TaskComponentFactory>) {
    /**
     * tasks.get() is called once per create, so each controller keeps whatever instance the
     * provider returns at that moment.
     */
    fun create(componentContext: ComponentContext, callbacks: TaggedHolder): OverlayController =
        OverlayController(componentContext, callbacks, tasks.get())
}

/** What the chat shows over its messages: the open task, if any. */
interface OverlayHost {
    val slot: Value<ChildSlot<TaskOverlayConfig, TaskSheetComponent>>
}

/** The task overlay's slot and its navigation; [callbacks] are the overlay's, as the chat hands them. */
class OverlayController(componentContext: ComponentContext, val callbacks: TaggedHolder, tasks: TaskComponentFactory) : OverlayHost {
    /**
     * The slot below is bound to this instance; navigating any other SlotNavigation leaves this
     * slot unchanged.
     */
    val navigation = SlotNavigation<TaskOverlayConfig>()

    /**
     * With serializer = null the open task is not saved with the component state, so after
     * recreation the slot comes back empty. handleBackButton lets back close an open task.
     */
    override val slot: Value<ChildSlot<TaskOverlayConfig, TaskSheetComponent>> =
        componentContext.childSlot(navigation, serializer = null, handleBackButton = true) { config, context -> tasks.create(context, config.task) }
}

/** The overlay's configuration: the task that was clicked. */
data class TaskOverlayConfig(val task: NavStateHolder)

/** The task overlay's callbacks as the chat hands them: its own ([pool]) and the host's overlay handler. */
class TaggedHolder(val pool: BufferPool, val handler: Any?)

/** A callback object of the overlay that captures nothing; [kind] tells which (16: the chat's). */
class BufferPool(val kind: Int)

/** A slot navigation's transformer that activates [configuration], whatever is open; [kind] tells which (7: the chat's). */
class ConfigAction(val kind: Int, private val configuration: TaskOverlayConfig) : (TaskOverlayConfig?) -> TaskOverlayConfig? {
    /**
     * Ignores current, so a second click replaces whatever task is open with the clicked one;
     * passing null as current changes nothing.
     */
    override fun invoke(current: TaskOverlayConfig?): TaskOverlayConfig? = configuration
}

/** A slot navigation's completion callback that does nothing once the task is open; [kind] tells which (2: the chat's). */
class OverlayCallback(val kind: Int) : (TaskOverlayConfig?, TaskOverlayConfig?) -> Unit {
    /**
     * The old and new configurations are both ignored; the callback exists only to satisfy
     * navigate's signature.
     */
    override fun invoke(newConfiguration: TaskOverlayConfig?, oldConfiguration: TaskOverlayConfig?) = Unit
}
