package com.x.thrift.onboarding.task.service.thriftjava

class TweetContextJsonAdapter(moshi: nc.c_2) : E4.c_2() {
    /**
     * The label is for display only and should match the TweetContext type name.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TweetContext)"
}
