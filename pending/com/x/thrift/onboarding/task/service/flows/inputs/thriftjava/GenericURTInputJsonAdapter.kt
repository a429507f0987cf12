package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import E4.c_2

public class GenericURTInputJsonAdapter(moshi: nc.c_2) : c_2() {
    /**
     * Capacity 37 is 21 for the prefix, 15 for "GenericURTInput", 1 for ')'.
     */
    public override fun toString(): String =
            buildString(37) { append("GeneratedJsonAdapter(").append("GenericURTInput").append(')') }
}
