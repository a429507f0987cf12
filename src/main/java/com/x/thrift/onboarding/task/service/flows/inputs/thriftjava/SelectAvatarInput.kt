/*
 * Serializable avatar input whose single link string defaults to empty when absent.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
internal data class SelectAvatarInput(public val link: String = "")
