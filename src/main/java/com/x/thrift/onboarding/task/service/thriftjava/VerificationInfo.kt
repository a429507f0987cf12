/*
 * Serializable pin verification record; verifiedByLink stays null when absent, other fields
 * default.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class VerificationInfo(
    val pinCode: String = "",
    val sentTimeMs: Long = 0L,
    val identifierHash: String = "",
    val verifiedByLink: Boolean? = null
)
