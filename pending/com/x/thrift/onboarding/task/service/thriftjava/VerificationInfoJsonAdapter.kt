package com.x.thrift.onboarding.task.service.thriftjava

class VerificationInfoJsonAdapter(moshi: nc.c_2) : E4.c_2() {
    /**
     * The label is for display only and should match the VerificationInfo type name.
     */
    override fun toString(): String = "GeneratedJsonAdapter(VerificationInfo)"
}
