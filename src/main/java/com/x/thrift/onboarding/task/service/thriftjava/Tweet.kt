/*
 * Serializable tweet reference; tweetId defaults to 0 when absent.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class Tweet(
    val tweetId: Long = 0L
)
