/*
 * Serializable input with a required link and an optional challenge response that is null when
 * absent.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
internal data class SecurityKeyInput(
    public val link: InputLinkType,
    public val challengeResponse: String? = null,
)
