package R0

import javax.inject.Provider as a_2
import dagger.internal.InstanceFactory as b_2
import app.coroutines.CoroutineContextProvider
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
