/*
 * Binds an Image to its ImageType; decoding needs both fields present.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ImageConfig(
  val image: Image,
  val imageType: ImageType
)
