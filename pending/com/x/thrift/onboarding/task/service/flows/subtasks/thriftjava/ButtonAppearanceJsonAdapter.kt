package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import E4.c_2

/**
 * Capacity 38 fits the label: 21 prefix, 16 name, one parenthesis.
 */
class ButtonAppearanceJsonAdapter(moshi: nc.c_2) : c_2() {
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(ButtonAppearance)") }
}
