/*
 * Serializable signup input whose seven fields are all nullable and default to null, so any subset
 * may be sent; a null `ignoreBirthday` stays distinct from false.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate
import kotlinx.serialization.Serializable

@Serializable
data class SignupInput(
    val link: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val birthday: OcfDate? = null,
    val jsInstrumentation: JsInstrumentationResponse? = null,
    val ignoreBirthday: Boolean? = null,
)
