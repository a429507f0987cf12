/*
 * Settings separator data with only an optional rich-text label.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SettingsSeparator(
  val label: RichText? = null,
)
