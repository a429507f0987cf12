/*
 * Serializable input: `settingResponses` is required, and an absent `link` falls back to its
 * default.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SettingsListInput(
    val settingResponses: List<SettingResponse>,
    val link: String = "",
)
