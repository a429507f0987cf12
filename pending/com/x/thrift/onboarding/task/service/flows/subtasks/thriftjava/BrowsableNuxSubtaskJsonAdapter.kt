package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import E4.c_2

/**
 * Capacity 41 fits the label: 21 prefix, 19 name, one parenthesis.
 */
class BrowsableNuxSubtaskJsonAdapter(moshi: nc.c_2) : c_2() {
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(BrowsableNuxSubtask)") }
}
