package com.x.thrift.onboarding.task.service.thriftjava

class TriggerableContentJsonAdapter(moshi: nc.c_2) : E4.c_2() {
    /**
     * A display label only. It must stay in step with the TriggerableContent name.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TriggerableContent)"
}
