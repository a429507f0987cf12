/*
 * Moshi adapter whose read and write both delegate TweetContext handling to the thrift extension
 * functions.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class TweetContextJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<TweetContext>() {
    override fun toString(): String = "GeneratedJsonAdapter(TweetContext)"

    override fun fromJson(reader: JsonReader) = reader.thrift<TweetContext>()
    /**
     * Null values go to thrift as they are.
     */
    override fun toJson(writer: JsonWriter, value: TweetContext?) = writer.thrift(value)
}
