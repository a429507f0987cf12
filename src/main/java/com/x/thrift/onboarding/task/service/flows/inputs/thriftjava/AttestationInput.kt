/*
 * Serializable data class: a required InputLinkType link and an attestationToken that defaults to
 * null.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class AttestationInput(
    val link: InputLinkType,
    val attestationToken: String? = null
) {
    companion object
}
