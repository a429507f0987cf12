package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import E4.c_2

public class InputLinkTypeJsonAdapter(moshi: nc.c_2) : c_2() {
    /**
     * Capacity 35 is 21 for the prefix, 13 for "InputLinkType", 1 for ')'.
     */
    public override fun toString(): String =
            buildString(35) { append("GeneratedJsonAdapter(").append("InputLinkType").append(')') }
}
