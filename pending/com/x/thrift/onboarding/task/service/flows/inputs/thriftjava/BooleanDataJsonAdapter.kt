/*
 * Adapter type for BooleanData that extends c_2 and receives an nc.c_2 at construction; toString
 * delegates to j2.c_2.g.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import E4.c_2

class BooleanDataJsonAdapter(moshi: nc.c_2) :
    c_2() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString() =
        j2.c_2.g(33, "GeneratedJsonAdapter(BooleanData)")
}
