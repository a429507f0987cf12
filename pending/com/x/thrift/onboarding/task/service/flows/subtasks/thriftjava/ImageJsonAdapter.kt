package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import E4.c_2
import camera.viewfinder.StringFormatter

class ImageJsonAdapter(moshi: nc.c_2) : c_2() {
    init {
        // This adapter cannot be instantiated.
        throw NullPointerException()
    }

    override fun toString(): String {
        // 27 equals the literal's length: 21-character prefix, 5-character name, closing
        // parenthesis.
        return StringFormatter.build(27, "GeneratedJsonAdapter(Image)")
    }
}
