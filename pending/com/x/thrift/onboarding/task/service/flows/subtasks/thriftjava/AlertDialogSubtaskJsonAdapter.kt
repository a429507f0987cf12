package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import E4.c_2

/**
 * Capacity 40 equals the label length: 21 for the prefix, 18 for the name, one parenthesis.
 */
class AlertDialogSubtaskJsonAdapter(moshi: nc.c_2) : c_2() {
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(AlertDialogSubtask)") }
}
