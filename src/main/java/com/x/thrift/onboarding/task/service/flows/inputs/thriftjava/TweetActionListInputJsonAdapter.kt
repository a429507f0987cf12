/*
 * Plugs TweetActionListInput into Moshi as a JsonAdapter whose reading and writing both hand off
 * to the thrift extension functions on JsonReader and JsonWriter.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class TweetActionListInputJsonAdapter(moshi: Moshi) : JsonAdapter<TweetActionListInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TweetActionListInput)"

    /**
     * The type argument tells thrift which class to build from the reader.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<TweetActionListInput>()
    override fun toJson(writer: JsonWriter, value: TweetActionListInput?) = writer.thrift(value)
}
