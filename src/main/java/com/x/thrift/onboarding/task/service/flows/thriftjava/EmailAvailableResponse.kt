/*
 * Email availability result, where taken and valid are nullable, so a missing flag is different
 * from false.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class EmailAvailableResponse(
    val msg: String? = null,
    val taken: Boolean? = null,
    val valid: Boolean? = null,
)
