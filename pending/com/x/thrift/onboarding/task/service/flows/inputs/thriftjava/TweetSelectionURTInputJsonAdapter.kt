package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import E4.c_2
import com.squareup.moshi.Moshi

class TweetSelectionURTInputJsonAdapter(moshi: Moshi) : c_2() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Returns a fixed label naming TweetSelectionURTInput rather than this adapter's class.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TweetSelectionURTInput)"
}
