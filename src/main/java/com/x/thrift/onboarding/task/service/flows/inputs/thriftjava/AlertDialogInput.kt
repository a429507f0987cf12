/*
 * Serializable data class; link is optional and becomes null when it is absent from input.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class AlertDialogInput(
    val link: String? = null
) {
    companion object
}
