package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import E4.c_2

/**
 * The moshi parameter is unused in the shown class body.
 */
public class EnterRecaptchaInputJsonAdapter(moshi: nc.c_2) : c_2() {
    /**
     * Capacity 41 is 21 for "GeneratedJsonAdapter(" plus 19 for the name plus 1.
     */
    public override fun toString(): String =
            buildString(41) { append("GeneratedJsonAdapter(").append("EnterRecaptchaInput").append(')') }
}
