// Part shell of the backend stand-in: the scheduled tasks (grok_api_v2.TaskService), kept in memory.
// The stand-in runs no task, so a task has no results.
package stubs.backend

import com.squareup.wire.ProtoAdapter
import grok_api_v2.ListTaskResultsRequest
import grok_api_v2.ListTaskResultsResponse
import grok_api_v2.SaveTaskRequest
import grok_api_v2.SetTaskActiveRequest
import grok_api_v2.Task
import grok_api_v2.TaskCadence
import grok_api_v2.TaskSchedule
import grok_api_v2.TaskWithSchedule
import java.time.Clock
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

/**
 * `SaveTask` creates a task (an empty id) or replaces an existing one's prompt, time and notification;
 * the task is named by its prompt's first words and runs daily at its time of day (UTC), its next run
 * the next such time. A blank prompt or a time that is not ISO text is `INVALID_ARGUMENT`, an unknown
 * id `NOT_FOUND`. `SetTaskActive` pauses or resumes a task; `ListTaskResults` answers a known task's
 * (empty) results.
 */
class ShellRpcs(private val clock: Clock = Clock.systemUTC()) {
    val tasks = LinkedHashMap<String, TaskWithSchedule>()

    val byPath: Map<String, StandInRpcs.Rpc<*, *>> = mapOf(
        "/grok_api_v2.TaskService/SaveTask" to StandInRpcs.Rpc(SaveTaskRequest.ADAPTER, TaskWithSchedule.ADAPTER) { listOf(save(it)) },
        "/grok_api_v2.TaskService/SetTaskActive" to StandInRpcs.Rpc(SetTaskActiveRequest.ADAPTER, Task.ADAPTER) {
            val saved = known(it.task_id)
            val task = saved.task!!.copy(is_active = it.is_active)
            tasks[it.task_id] = saved.copy(task = task)
            listOf(task)
        },
        "/grok_api_v2.TaskService/ListTaskResults" to StandInRpcs.Rpc(ListTaskResultsRequest.ADAPTER, ListTaskResultsResponse.ADAPTER) {
            known(it.task_id)
            listOf(ListTaskResultsResponse())
        },
    )

    private fun known(id: String) = tasks[id] ?: throw StandInRpcs.Status(5, "no task $id")

    private fun save(request: SaveTaskRequest): TaskWithSchedule {
        if (request.prompt.isBlank()) throw StandInRpcs.Status(3, "a task needs a prompt")
        val time = try {
            LocalTime.parse(request.time_of_day)
        } catch (e: DateTimeParseException) {
            throw StandInRpcs.Status(3, "not a time of day: ${request.time_of_day}")
        }
        val id = request.task_id.ifEmpty { "task-${tasks.size + 1}" }
        val previous = if (request.task_id.isEmpty()) null else known(id)
        val now = clock.instant()
        val today = LocalDate.ofInstant(now, ZoneOffset.UTC).atTime(time).toInstant(ZoneOffset.UTC)
        val schedule = TaskSchedule(
            schedule_id = "$id-schedule", task_cadence = TaskCadence.TASK_CADENCE_ONCE_DAILY, time_of_day = request.time_of_day,
            next_run = if (today.isAfter(now)) today else today.plusSeconds(86_400), is_enabled = true,
        )
        val task = Task(
            task_id = id, name = request.prompt.trim().split(Regex("\\s+")).take(5).joinToString(" "), prompt = request.prompt,
            is_active = previous?.task?.is_active ?: true, notification_method = request.notification_method,
        )
        return TaskWithSchedule(task, listOf(schedule)).also { tasks[id] = it }
    }
}
