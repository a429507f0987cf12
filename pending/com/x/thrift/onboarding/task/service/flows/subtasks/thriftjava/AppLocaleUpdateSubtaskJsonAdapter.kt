package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import E4.c_2

/**
 * Capacity 44 fits the label: 21 prefix, 22 name, one parenthesis.
 */
class AppLocaleUpdateSubtaskJsonAdapter(moshi: nc.c_2) : c_2() {
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(AppLocaleUpdateSubtask)") }
}
