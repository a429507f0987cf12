package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import E4.c_2

public class InAppNotificationInputJsonAdapter(moshi: nc.c_2) : c_2() {
    /**
     * Capacity 44 is 21 for the prefix, 22 for the name, 1 for ')'.
     */
    public override fun toString(): String =
            buildString(44) { append("GeneratedJsonAdapter(").append("InAppNotificationInput").append(')') }
}
