package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * normalizedPhoneNumber defaults to null, so an empty response has no number.
 */
@f_2
public data class BeginVerificationResponse(
    val normalizedPhoneNumber: String? = null,
)
