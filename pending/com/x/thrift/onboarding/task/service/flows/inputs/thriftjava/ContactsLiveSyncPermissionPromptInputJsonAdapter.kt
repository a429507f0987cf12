package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import E4.c_2

class ContactsLiveSyncPermissionPromptInputJsonAdapter(moshi: nc.c_2) :
    c_2() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * As in the other adapters, 59 is the text length: 21 + 37 for the name + 1.
     */
    override fun toString() =
        j2.c_2.g(59, "GeneratedJsonAdapter(ContactsLiveSyncPermissionPromptInput)")
}
