/*
 * Connects IconWrapper to Moshi; its fromJson and toJson hold no logic of their own and defer to
 * the com.x.json thrift helpers.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class IconWrapperJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<IconWrapper>() {
    init {
        // This adapter cannot be instantiated.
        throw NullPointerException()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(IconWrapper)"
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<IconWrapper>()
    /**
     * Any IconWrapper, or null, is forwarded to writer.thrift unchanged.
     */
    override fun toJson(writer: JsonWriter, value: IconWrapper?) = writer.thrift(value)
}
