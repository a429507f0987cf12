/*
 * Holds a main coroutine context provider, a task repository provider and a permission requester
 * factory; the class declares nothing beyond these fields.
 */
package R0

import javax.inject.Provider
import dagger.internal.InstanceFactory
import app.coroutines.CoroutineContextProvider
import permissions.PermissionRequester
import taskdata.TaskRepository

class PermissionViewModelFactory(
    val mainContext: CoroutineContextProvider,
    val repo: Provider<TaskRepository>,
    val permissionRequester: InstanceFactory<PermissionRequester>,
)
