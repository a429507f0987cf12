package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

internal class SelectedChoicesJsonAdapter(moshi: nc.c_2) : E4.c_2() {

    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for the name, 1 for ')'.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")

        append("SelectedChoices")
        append(')')
    }
}
