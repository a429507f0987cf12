package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

internal class SelectedInterestIdsJsonAdapter(moshi: nc.c_2) : E4.c_2() {

    /**
     * Capacity 41 is the exact length: 21 for the prefix, 19 for the name, 1 for ')'.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")

        append("SelectedInterestIds")
        append(')')
    }
}
