/*
 * Builds a task sheet component from injected dependencies, taking the main context from its
 * provider on every create.
 */
package app.tasks

import app.navigation.NavStateHolder
import com.arkivanov.decompose.ComponentContext

// The task repository lives in package taskdata; this is its name here.
typealias TaskRepository = taskdata.TaskRepository

/** Makes a task's sheet: its results by pages and its pause and resume, on the task repository. */
class TaskComponentFactory(private val dependencies: TaskDependencies) {
    fun create(componentContext: ComponentContext, task: NavStateHolder): TaskSheetComponent {
        // The repository is read once and that one instance fills both repository arguments, so
        // the sheet's two collaborators are the same object.
        val repository = dependencies.repo.value
        return TaskSheetComponent(componentContext, task, repository, repository, dependencies.mainContext.get())
    }
}
