/*
 * Serializable input with a single optional `link`, so even an empty JSON object decodes.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SignupReviewInput(
    val link: String = "",
)
