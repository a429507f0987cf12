/*
 * Serializable data class with one required InputLinkType link; kotlinx.serialization rejects
 * input that lacks it.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ActionListInput(
    val link: InputLinkType
) {
    companion object
}
