/*
 * Serializable data class with a required InputLinkType link and no default value.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class AppDownloadCTAInput(
    val link: InputLinkType
) {
    companion object
}
