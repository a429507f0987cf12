/*
 * Serializable data class carrying only a required InputLinkType link.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ContactsLiveSyncPermissionPromptInput(
    val link: InputLinkType
) {
    companion object
}
