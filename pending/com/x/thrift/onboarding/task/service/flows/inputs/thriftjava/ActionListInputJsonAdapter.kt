package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import E4.c_2

class ActionListInputJsonAdapter(moshi: nc.c_2) :
    c_2() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * The first argument, 37, equals the length of the text: 21 for "GeneratedJsonAdapter(", 15
     * for the name, and 1 for ")". Every adapter here passes the length of its own text.
     */
    override fun toString() =
        j2.c_2.g(37, "GeneratedJsonAdapter(ActionListInput)")
}
