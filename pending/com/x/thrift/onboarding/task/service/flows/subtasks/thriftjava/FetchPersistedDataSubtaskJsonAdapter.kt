/*
 * Declares a JSON adapter subclass whose init block throws NullPointerException unconditionally
 * and whose toString builds its label through StringFormatter.build.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import E4.c_2
import camera.viewfinder.StringFormatter

class FetchPersistedDataSubtaskJsonAdapter(moshi: nc.c_2) : c_2() {
    init {
        // This adapter cannot be instantiated.
        throw NullPointerException()
    }

    override fun toString(): String {
        return StringFormatter.build(47, "GeneratedJsonAdapter(FetchPersistedDataSubtask)")
    }
}
