/*
 * Serializable banner input holding one required InputLinkType link, with no default.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
internal data class SelectBannerInput(public val link: InputLinkType)
