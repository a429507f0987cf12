package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Represents input for updating users in onboarding tasks.
 *
 * @property link The link type associated with this user update operation.
 */
@Serializable
data class UpdateUsersInput(
    val link: InputLinkType
)
