/*
 * Serializable custom interest text, empty by default, with two optional tokens that default to
 * null.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SelectedCustomInterest(
    public val customInterest: String = "",
    public val tttToken: String? = null,
    public val uttToken: String? = null,
)
