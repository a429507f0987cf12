/*
 * Defines an adapter whose construction always ends in a thrown NullPointerException; its only
 * other member returns a label from StringFormatter.build.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import E4.c_2
import camera.viewfinder.StringFormatter

class FetchTemporaryPasswordSubtaskJsonAdapter(moshi: nc.c_2) : c_2() {
    init {
        // This adapter cannot be instantiated.
        throw NullPointerException()
    }

    override fun toString(): String {
        return StringFormatter.build(51, "GeneratedJsonAdapter(FetchTemporaryPasswordSubtask)")
    }
}
