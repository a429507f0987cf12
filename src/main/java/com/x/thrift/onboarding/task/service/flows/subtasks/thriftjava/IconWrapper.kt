/*
 * Wraps a single OcfIcon, which decoding requires since it has no default.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class IconWrapper(
  val icon: OcfIcon
)
