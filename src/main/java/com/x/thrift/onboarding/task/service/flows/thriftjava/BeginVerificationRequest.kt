/*
 * Request to begin verification for a flow token, with optional display name, email and phone
 * fields.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class BeginVerificationRequest(
    val flowToken: String = "",
    val displayName: String? = null,
    val email: String? = null,
    val phone: String? = null,
)
