/*
 * Serializable data class whose non-null String link defaults to an empty string when omitted.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class CheckLoggedInAccountInput(
    val link: String = ""
) {
    companion object
}
