/*
 * Serializable tweet id, defaulting to 0, paired with a required action.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TweetContext(
    val tweetId: Long = 0L,
    val action: TweetActionType
)
