package com.x.thrift.onboarding.task.service.thriftjava

class TriggerableEntry_TweetJsonAdapter(moshi: nc.c_2) : E4.c_2() {
    /**
     * The label uses the dotted name TriggerableEntry.Tweet, not this file's underscore class
     * name.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TriggerableEntry.Tweet)"
}
