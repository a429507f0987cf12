/*
 * Serializable input with one required `link`, so decoding fails when that key is absent.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ShowCodeInput(
    val link: InputLinkType,
)
