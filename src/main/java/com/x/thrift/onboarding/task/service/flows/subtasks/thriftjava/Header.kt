/*
 * Groups five optional header fields, each defaulting to null, so any subset may be missing when
 * decoding.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class Header(
  val primaryText: RichText? = null,
  val secondaryText: RichText? = null,
  val headerImage: ImageConfig? = null,
  val user: User? = null,
  val userCaption: String? = null
)
