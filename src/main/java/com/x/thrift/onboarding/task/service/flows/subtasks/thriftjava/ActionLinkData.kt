/*
 * ActionLinkData describes one link entry: a required NavigationLink, a required completed flag
 * and an optional IconWrapper icon.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Input that lacks link or completed cannot be decoded, while a missing icon becomes null.
 */
@Serializable
data class ActionLinkData(
  val link: NavigationLink,
  val completed: Boolean,
  val icon: IconWrapper? = null,
) {
  companion object
}
