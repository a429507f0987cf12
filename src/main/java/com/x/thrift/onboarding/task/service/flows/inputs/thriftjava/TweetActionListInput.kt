package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Represents input for tweet action lists in onboarding flows.
 *
 * @property link The link type associated with this tweet action.
 */
@Serializable
data class TweetActionListInput(
    val link: InputLinkType
)
