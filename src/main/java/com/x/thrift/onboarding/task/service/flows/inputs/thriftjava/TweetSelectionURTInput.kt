package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Represents input for tweet selection in onboarding tasks.
 *
 * @property link The link type associated with this tweet selection.
 * @property selected_tweet_ids A list of tweet IDs that the user has selected.
 */
@Serializable
data class TweetSelectionURTInput(val link: InputLinkType,

    val selected_tweet_ids: List<Long>? = emptyList(),

)
