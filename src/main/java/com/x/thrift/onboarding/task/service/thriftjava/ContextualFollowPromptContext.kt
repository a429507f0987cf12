/*
 * Both ids default to 0, so an absent key decodes as 0.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ContextualFollowPromptContext(
  val tweetId: Long = 0,
  val authorId: Long = 0
)
