package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import E4.c_2
import com.squareup.moshi.Moshi

class UploadMediaInputJsonAdapter(moshi: Moshi) : c_2() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Returns a fixed label naming UploadMediaInput rather than this adapter's class.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UploadMediaInput)"
}
