package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

internal class SecurityKeyInputJsonAdapter(moshi: nc.c_2) : E4.c_2() {

    /**
     * Capacity 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for the name, 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")

        append("SecurityKeyInput")
        append(')')
    }
}
