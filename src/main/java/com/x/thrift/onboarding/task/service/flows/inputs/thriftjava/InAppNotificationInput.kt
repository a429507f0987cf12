package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * Same shape as GenericURTInput, but a distinct type, so never equal to it.
 */
@f_2
public data class InAppNotificationInput(
  public val link: InputLinkType
)
