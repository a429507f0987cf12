package actions

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * A lifecycle's callbacks under the names the imagine socket's registry gives them: an owner is
 * registered when created ([select]), again when resumed ([undo]), and dropped when paused ([dismiss]).
 */
interface ActionCallback : Lifecycle.Callbacks {
    fun select()
    fun deselect()
    fun finish()
    fun dismiss()
    fun undo()
    fun cancel()

    override fun onCreate() = select()
    override fun onDestroy() = deselect()
    override fun onStart() = finish()
    override fun onPause() = dismiss()
    override fun onResume() = undo()
    override fun onStop() = cancel()
}
