package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * Both ids default to 0, so an unset id reads as 0.
 */
@f_2
data class ContextualFollowPromptContext(
  val tweetId: Long = 0,
  val authorId: Long = 0
)
