/*
 * Carries a required message and next link, with waitTimeMs defaulting to zero when absent.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class InAppNotificationSubtask(
  val message: RichText,
  val nextLink: NavigationLink,
  val waitTimeMs: Int = 0
)
