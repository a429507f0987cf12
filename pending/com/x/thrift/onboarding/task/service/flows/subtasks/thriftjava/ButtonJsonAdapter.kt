package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import E4.c_2

/**
 * Capacity 28 fits the label: 21 prefix, 6 name, one parenthesis.
 */
class ButtonJsonAdapter(moshi: nc.c_2) : c_2() {
    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Button)") }
}
