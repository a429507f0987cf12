/*
 * Settings static text data: required detail text, optional client event info.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SettingsStaticText(
  val detailText: RichText,
  val clientEventInfo: ClientEventInfo? = null,
)
