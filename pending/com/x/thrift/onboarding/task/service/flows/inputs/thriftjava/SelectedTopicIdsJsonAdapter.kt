package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

internal class SelectedTopicIdsJsonAdapter(moshi: nc.c_2) : E4.c_2() {

    /**
     * Capacity 38 is the exact length: 21 for the prefix, 16 for the name, 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")

        append("SelectedTopicIds")
        append(')')
    }
}
