/*
 * Optional separator, button and static text payload; none of them is required.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SettingsValueData(
  val separator: SettingsSeparator? = null,
  val button: ButtonAction? = null,
  val staticText: SettingsStaticText? = null,
)
