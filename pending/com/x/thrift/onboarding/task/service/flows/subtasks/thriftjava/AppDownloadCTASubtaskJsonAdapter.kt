package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import E4.c_2

/**
 * Capacity 43 matches the label: 21 prefix, 21 name, one parenthesis.
 */
class AppDownloadCTASubtaskJsonAdapter(moshi: nc.c_2) : c_2() {
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(AppDownloadCTASubtask)") }
}
