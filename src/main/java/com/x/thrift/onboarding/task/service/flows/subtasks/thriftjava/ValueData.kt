/*
 * Holds one optional payload for each of five kinds of value data, and every field defaults to
 * null, so an instance with no fields set is valid.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class ValueData(
    val booleanData: BooleanData? = null,
    val staticTextData: StaticTextData? = null,
    val settingsGroupData: SettingsGroupData? = null,
    val actionData: ActionData? = null,
    val toggleWrapperData: ToggleWrapperData? = null,
)
