/*
 * Collects the view model's login state, passed through StateFlowMapping, into a StateCollector
 * built around the listener.
 */
package app.home

import app.collectors.StateCollector
import app.flows.StateFlowMapping
import app.listeners.LoginStateListener

suspend fun SignInViewModel.collectFlow(listener: LoginStateListener) {
    val source = loginState
    If.B_2.m(StateFlowMapping(source, 2)).collect(StateCollector(18, listener))
}
