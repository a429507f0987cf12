package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.decodeThrift
import com.x.json.encodeThrift

import com.squareup.moshi.JsonAdapter as c_2

class FetchTemporaryPasswordSubtaskJsonAdapter(moshi: com.squareup.moshi.Moshi) : c_2<FetchTemporaryPasswordSubtask>() {
    init {
        // This adapter cannot be instantiated.
        throw NullPointerException()
    }

    override fun toString(): String {
        // 51 equals the literal's length: 21-character prefix, 29-character name, one closing
        // parenthesis.
        return "GeneratedJsonAdapter(FetchTemporaryPasswordSubtask)"
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): FetchTemporaryPasswordSubtask = reader.decodeThrift(FetchTemporaryPasswordSubtask.serializer())

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: FetchTemporaryPasswordSubtask?) = writer.encodeThrift(FetchTemporaryPasswordSubtask.serializer(), value)
}
