package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable as f_2

@f_2
data class ConditionalBranchInput(
    val link: InputLinkType
) {
    companion object
}
