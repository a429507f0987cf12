package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import E4.c_2

public class FetchPersistedDataInputJsonAdapter(moshi: nc.c_2) : c_2() {
    /**
     * Capacity 45 is 21 for the prefix, 23 for the name, 1 for ')'.
     */
    public override fun toString(): String =
            buildString(45) { append("GeneratedJsonAdapter(").append("FetchPersistedDataInput").append(')') }
}
