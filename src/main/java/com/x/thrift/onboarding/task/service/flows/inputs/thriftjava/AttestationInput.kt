package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * Only link is required. If attestationToken is left out, it is null, and such an instance differs
 * from one carrying a token.
 */
@f_2
data class AttestationInput(
    val link: InputLinkType,
    val attestationToken: String? = null
) {
    companion object
}
