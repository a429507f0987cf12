package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import Xf.f_2

@f_2
data class CTAInput(
    val link: InputLinkType
) {
    companion object
}
