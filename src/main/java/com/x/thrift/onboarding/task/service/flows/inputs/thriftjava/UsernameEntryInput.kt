package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Represents a data class for the username entry input in onboarding flows.
 *
 * @property link The input link type for this username entry operation.
 */
@Serializable
data class UsernameEntryInput(
    val link: InputLinkType
)
