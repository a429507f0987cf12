package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

public class WaitSpinnerSubtaskJsonAdapter(moshi: nc.c_2) : E4.c_2() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WaitSpinnerSubtask)"
}
