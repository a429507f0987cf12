/*
 * Response carrying an optional normalized phone number, which is null when none is returned.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class BeginVerificationResponse(
    val normalizedPhoneNumber: String? = null,
)
