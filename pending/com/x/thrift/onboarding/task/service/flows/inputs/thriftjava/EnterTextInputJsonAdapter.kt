package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import E4.c_2

public class EnterTextInputJsonAdapter(moshi: nc.c_2) : c_2() {
    /**
     * Capacity 36 is 21 for the prefix, 14 for "EnterTextInput", 1 for ')'.
     */
    public override fun toString(): String =
            buildString(36) { append("GeneratedJsonAdapter(").append("EnterTextInput").append(')') }
}
