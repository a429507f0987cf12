package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/** A tweet shown in an injected timeline; every field is optional. */
@Serializable
data class TweetTimelineEntry(
    val tweetId: Long = 0L,
    val inNetworkStatus: InNetworkStatus? = null,
    val relevanceScore: Double? = null,
)
