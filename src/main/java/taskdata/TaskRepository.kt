/*
 * Sends the task editor's and the task screens' requests to the task service through
 * executeGrpcCall. The client function is called again for each request, and a null auth use case
 * is passed on as it is. save returns the call's result, setPaused discards it, and loadPage turns
 * it into a TaskPage.
 */
package taskdata

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.navigation.NavStateHolder
import app.result.FailureResult
import app.result.ImageSuccess
import app.store.Store
import app.ui.ComponentHolder
import app.ui.TaskPage
import app.ui.support.executeGrpcCall
import grok_api_v2.ListTaskResultsRequest
import grok_api_v2.NotificationUiOption
import grok_api_v2.SaveTaskRequest
import grok_api_v2.SetTaskActiveRequest
import grok_api_v2.TaskServiceClient
import grok_api_v2.TaskWithSchedule
import taskmodel.TaskOptions

/**
 * The user's scheduled tasks on the backend (`grok_api_v2.TaskService`): the editor's save, a task's
 * pause and resume, and its results by pages. Calls go through executeGrpcCall (analytics `grpc_<name>_*`).
 */
class TaskRepository(
    private val client: () -> TaskServiceClient,
    private val authUseCase: PurchaseRepository?,
    private val analytics: AnalyticsTracker,
) : Store, ComponentHolder {
    /** Creates the task (no [taskId]) or replaces it: [prompt], run daily at [timeOfDay], notifying by push where [options] say so. */
    suspend fun save(taskId: String?, prompt: String, timeOfDay: String, options: TaskOptions): FailureResult<TaskWithSchedule> {
        // Only the push and none options are sent, and notificationsEnabled picks between them.
        val method = if (options.notificationsEnabled) NotificationUiOption.NOTIFICATION_UI_OPTION_PUSH else NotificationUiOption.NOTIFICATION_UI_OPTION_NONE
        return client().executeGrpcCall(authUseCase, analytics, "save_task") {
            // A null taskId is sent as an empty string.
            SaveTask().execute(SaveTaskRequest(task_id = taskId ?: "", prompt = prompt, time_of_day = timeOfDay, notification_method = method))
        }
    }

    /** A failed pause or resume changes nothing. */
    override suspend fun setPaused(task: NavStateHolder, paused: Boolean) {
        client().executeGrpcCall(authUseCase, analytics, "set_task_active") {
            // The request carries whether the task is active, so paused is negated: pausing sends
            // false and resuming sends true.
            SetTaskActive().execute(SetTaskActiveRequest(task.taskId, !paused))
        }
    }

    /** A page that fails to load is empty and can be asked for again. */
    override suspend fun loadPage(task: NavStateHolder, page: Int?, force: Boolean): TaskPage {
        // A null page means the first page, number 0.
        val number = page ?: 0
        val result = client().executeGrpcCall(authUseCase, analytics, "list_task_results") {
            ListTaskResults().execute(ListTaskResultsRequest(task.taskId, number))
        }
        // Any result that is not ImageSuccess gives an empty page whose next page is the page just
        // asked for, so the next request retries it. For example, a failed page 3 gives
        // TaskPage(emptyList(), 3).
        return if (result is ImageSuccess) TaskPage(result.value.results, result.value.next_page) else TaskPage(emptyList(), number)
    }
}
