/*
 * Pairs a TweetAction with a TimelineReaction; both fields are required and neither has a default.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class TweetReactiveTrigger(
  public val tweetAction: TweetAction,
  public val reaction: TimelineReaction,
)
