/*
 * Serializable wrapper whose `result` falls back to a new HiddenInputField(null) when the key is
 * absent.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class StringData(
    val result: HiddenInputField = HiddenInputField(null),
)
