/*
 * Settings footer data: required primary text, optional icon, client event info and branch info,
 * with branch info serialized by SettingsBranchInfoSerializer across the whole file.
 */
@file:UseSerializers(SettingsBranchInfoSerializer::class)

package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import onboarding.serializers.SettingsBranchInfoSerializer

@Serializable
data class SettingsFooter(
  val primaryText: RichText,
  val icon: HorizonIcon? = null,
  val clientEventInfo: ClientEventInfo? = null,
  val branchInfo: SettingsBranchInfo? = null,
)
