package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every field is optional; a missing key and an explicit JSON null both decode to null.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class Badge(
  /**
   * Text displayed within the `Badge` component.
   */
  val text: String? = null,
  /**
   * Color for the Badge Text.
   */
  val textColor: RosettaColor? = null,
  /**
   * Desired color for the background of the Badge.
   */
  val backgroundColor: RosettaColor? = null,
) {
  companion object
}
