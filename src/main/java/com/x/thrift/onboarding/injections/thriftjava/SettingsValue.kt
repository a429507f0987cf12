/*
 * Settings entry data: a required value type and optional value data.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SettingsValue(
  val valueType: SettingsValueType,
  val valueData: SettingsValueData? = null,
)
