package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import E4.c_2

public class HiddenInputFieldJsonAdapter(moshi: nc.c_2) : c_2() {
    /**
     * Capacity 38 is 21 for the prefix, 16 for the name, 1 for ')'.
     */
    public override fun toString(): String =
            buildString(38) { append("GeneratedJsonAdapter(").append("HiddenInputField").append(')') }
}
