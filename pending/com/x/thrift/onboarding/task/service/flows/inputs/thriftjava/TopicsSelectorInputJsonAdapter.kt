package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui.helpers.AppUiHelpers
import json.Moshi

/**
 * The moshi argument is never read, because the init block throws first.
 */
class TopicsSelectorInputJsonAdapter(moshi: Moshi) :
    AppUiHelpers() {
    init {
        // Construction of this adapter always fails.
        throw NullPointerException()
    }

    /**
     * The label names TopicsSelectorInput, so log output shows which adapter this is.
     */
    override fun toString() = "GeneratedJsonAdapter(TopicsSelectorInput)"
}
