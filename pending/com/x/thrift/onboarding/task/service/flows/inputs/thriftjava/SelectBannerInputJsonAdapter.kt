package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

internal class SelectBannerInputJsonAdapter(moshi: nc.c_2) : E4.c_2() {

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for the name, 1 for ')'.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")

        append("SelectBannerInput")
        append(')')
    }
}
