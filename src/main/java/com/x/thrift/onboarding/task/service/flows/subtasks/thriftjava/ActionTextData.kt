/*
 * ActionTextData holds required RichText, optional detail RichText and an optional icon.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only text is required when decoding. detailText and icon become null when missing.
 */
@Serializable
data class ActionTextData(
  val text: RichText,
  val detailText: RichText? = null,
  val icon: IconWrapper? = null,
) {
  companion object
}
