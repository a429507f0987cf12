package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import E4.c_2

public class EnterUsernameInputJsonAdapter(moshi: nc.c_2) : c_2() {
    /**
     * Capacity 40 is 21 for the prefix, 18 for the name, 1 for ')'.
     */
    public override fun toString(): String =
            buildString(40) { append("GeneratedJsonAdapter(").append("EnterUsernameInput").append(')') }
}
