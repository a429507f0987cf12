/*
 * Serializable sign-on input in which every field has a default, so no key is required.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.Serializable

@Serializable
data class SingleSignOnInput(
    val link: String = "",
    val state: String? = null,
    val idToken: String? = null,
    val provider: SignOnProvider? = null,
    val displayName: String? = null,
)
