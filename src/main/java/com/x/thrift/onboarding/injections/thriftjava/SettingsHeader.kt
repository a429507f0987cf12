/*
 * Settings header data: required primary text, optional secondary text and image.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SettingsHeader(
  val primaryText: RichText,
  val secondaryText: RichText? = null,
  val image: Image? = null,
)
