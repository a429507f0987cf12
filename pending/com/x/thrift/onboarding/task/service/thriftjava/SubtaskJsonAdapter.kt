package com.x.thrift.onboarding.task.service.thriftjava

class SubtaskJsonAdapter(moshi: nc.c_2) : E4.c_2() {
    /**
     * Used only for display, and names the adapted type. Update it if Subtask is renamed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Subtask)"
}
