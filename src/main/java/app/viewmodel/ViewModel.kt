/*
 * Ties a state holder's cleanup to Essenty's instance keeper, so destroying the kept instance runs
 * onCleared.
 */
package app.viewmodel

import com.arkivanov.essenty.instancekeeper.InstanceKeeper

/**
 * A screen's state holder that outlives configuration changes: its component keeps it in the
 * instance keeper, which calls [onCleared] (through onDestroy) when the component is destroyed.
 */
interface ViewModel : InstanceKeeper.Instance {
    fun onCleared()

    /**
     * Forwards by default, so implementers override only onCleared.
     */
    override fun onDestroy() = onCleared()
}

/** The same state holder, under the name the history screens use. */
typealias BaseViewModel = ViewModel
