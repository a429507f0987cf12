package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only primaryText lacks a default, so decoding fails without it.
 */
@Serializable
data class SettingsFooter(
  val primaryText: RichText,
  val icon: HorizonIcon? = null,
  val clientEventInfo: ClientEventInfo? = null,
  val branchInfo: SettingsBranchInfo? = null,
)
