package com.x.thrift.onboarding.task.service.flows.thriftjava

public class EventDataJsonAdapter(moshi: nc.c_2) : E4.c_2() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventData)"
}
