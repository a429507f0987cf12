/*
 * Serializable input holding just one required InputLinkType link, with no default.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsPermissionPromptInput(
  val link: InputLinkType,
)
