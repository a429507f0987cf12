/*
 * Moshi adapter that delegates UserContext reading and writing to the thrift extension functions.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class UserContextJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<UserContext>() {
    override fun toString(): String = "GeneratedJsonAdapter(UserContext)"

    override fun fromJson(reader: JsonReader) = reader.thrift<UserContext>()
    /**
     * The nullable value is forwarded to thrift without a check.
     */
    override fun toJson(writer: JsonWriter, value: UserContext?) = writer.thrift(value)
}
