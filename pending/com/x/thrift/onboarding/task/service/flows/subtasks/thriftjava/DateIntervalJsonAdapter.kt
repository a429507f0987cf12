package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import E4.c_2

public class DateIntervalJsonAdapter(
    moshi: nc.c_2,
) : c_2() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Fixed label naming the target type; it reads no adapter state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DateInterval)"
}
