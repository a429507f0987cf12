/*
 * Adapts essenty's lifecycle callbacks to six abstract methods, and each lifecycle event forwards
 * to exactly one of them.
 */
package actions

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * A lifecycle's callbacks under the names the imagine socket's registry gives them: an owner is
 * registered when resumed ([select]) or started again ([undo]), and dropped when paused ([dismiss]).
 */
interface ActionCallback : Lifecycle.Callbacks {
    fun select()
    fun deselect()
    fun finish()
    fun dismiss()
    fun undo()
    fun cancel()

    /**
     * The mapping is not by name, for example onCreate calls deselect and onStop calls finish, so
     * check this table before overriding.
     */
    override fun onCreate() = deselect()
    override fun onStart() = undo()
    override fun onResume() = select()
    override fun onPause() = dismiss()
    override fun onStop() = finish()
    override fun onDestroy() = cancel()
}
