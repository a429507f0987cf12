package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import E4.c_2

public class FetchTemporaryPasswordInputJsonAdapter(moshi: nc.c_2) : c_2() {
    /**
     * Capacity 49 is 21 for the prefix, 27 for the name, 1 for ')'.
     */
    public override fun toString(): String =
            buildString(49) { append("GeneratedJsonAdapter(").append("FetchTemporaryPasswordInput").append(')') }
}
