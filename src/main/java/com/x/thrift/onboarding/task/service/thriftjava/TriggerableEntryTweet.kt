/*
 * Serializable TriggerableEntry subtype holding one Tweet.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class TriggerableEntryTweet(
    val tweet: Tweet
) : TriggerableEntry() {
    /**
     * Prints the base type name instead.
     */
    override fun toString(): String = "TriggerableEntry(tweet=$tweet)"
}
