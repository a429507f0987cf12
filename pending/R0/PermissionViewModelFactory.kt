package R0

import Te.a_2
import ae.b_2
import coroutine.CoroutineContextProvider
import permissions.PermissionRequester
import taskdata.TaskRepository

/**
 * Only holds the context provider and lazy providers. Nothing is resolved at construction.
 */
class PermissionViewModelFactory(
    val mainContext: CoroutineContextProvider,
    val repo: a_2<TaskRepository>,
    val permissionRequester: b_2<PermissionRequester>,
)
