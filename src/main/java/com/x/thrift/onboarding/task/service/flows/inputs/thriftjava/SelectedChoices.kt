/*
 * Serializable record of one chosen choice id, set to the empty string when absent.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
internal data class SelectedChoices(public val choiceId: String = "")
