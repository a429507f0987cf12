/*
 * Declares an adapter for UsernameEntrySubtask that takes a constructor argument and overrides
 * only toString, which returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

public class UsernameEntrySubtaskJsonAdapter(moshi: nc.c_2) : E4.c_2() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UsernameEntrySubtask)"
}
