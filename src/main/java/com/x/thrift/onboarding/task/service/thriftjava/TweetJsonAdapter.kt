/*
 * Moshi adapter delegating Tweet conversion in both directions to the thrift extensions on reader
 * and writer.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class TweetJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<Tweet>() {
    override fun toString(): String = "GeneratedJsonAdapter(Tweet)"

    /**
     * The result type is inferred from thrift<Tweet>().
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<Tweet>()
    override fun toJson(writer: JsonWriter, value: Tweet?) = writer.thrift(value)
}
