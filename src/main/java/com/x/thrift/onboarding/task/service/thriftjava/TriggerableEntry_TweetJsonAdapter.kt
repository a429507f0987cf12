/*
 * Moshi adapter that routes TriggerableEntryTweet reads and writes through the thrift extensions
 * on JsonReader and JsonWriter.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class TriggerableEntry_TweetJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<TriggerableEntryTweet>() {
    /**
     * The label names the subtype as TriggerableEntry.Tweet.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TriggerableEntry.Tweet)"

    override fun fromJson(reader: JsonReader) = reader.thrift<TriggerableEntryTweet>()
    override fun toJson(writer: JsonWriter, value: TriggerableEntryTweet?) = writer.thrift(value)
}
