package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

internal class SelectedSearchTopicIdsJsonAdapter(moshi: nc.c_2) : E4.c_2() {

    /**
     * Capacity 44 is the exact length: 21 for the prefix, 22 for the name, 1 for ')'.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")

        append("SelectedSearchTopicIds")
        append(')')
    }
}
