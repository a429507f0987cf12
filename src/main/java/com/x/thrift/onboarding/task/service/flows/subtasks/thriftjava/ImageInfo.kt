/*
 * Describes an image source and size; url, width and height take their defaults when missing.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ImageInfo(
  val url: String = "",
  val width: Int = 0,
  val height: Int = 0,
  val altText: String? = null
)
