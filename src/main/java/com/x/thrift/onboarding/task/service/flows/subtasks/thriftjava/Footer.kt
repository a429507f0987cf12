/*
 * Footer data: decoding requires style, and both text fields default to null when absent.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class Footer(
  val style: FooterStyle,
  val detailText: RichText? = null,
  val footnoteText: RichText? = null
)
