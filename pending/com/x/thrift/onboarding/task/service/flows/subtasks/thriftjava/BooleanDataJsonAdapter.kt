package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import E4.c_2

/**
 * Capacity 33 fits the label: 21 prefix, 11 name, one parenthesis.
 */
class BooleanDataJsonAdapter(moshi: nc.c_2) : c_2() {
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(BooleanData)") }
}
