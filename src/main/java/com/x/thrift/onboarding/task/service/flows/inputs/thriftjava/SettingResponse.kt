/*
 * Serializable setting response that pairs a key, empty by default, with required response data.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SettingResponse(public val key: String = "", public val responseData: ResponseData)
