/*
 * Serializable record naming the entry to attach to and its required attachment position, for
 * kotlinx and Moshi.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class AttachmentContext(
  val attachToEntryId: String = "",
  val attachmentPosition: AttachmentPosition,
) {
  companion object
}
