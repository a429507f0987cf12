package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.decodeThrift
import com.x.json.encodeThrift

import com.squareup.moshi.JsonAdapter as c_2

class FetchPersistedDataSubtaskJsonAdapter(moshi: com.squareup.moshi.Moshi) : c_2<FetchPersistedDataSubtask>() {
    init {
        // This adapter cannot be instantiated.
        throw NullPointerException()
    }

    override fun toString(): String {
        // 47 equals the literal's length: 21-character prefix, 25-character name, closing
        // parenthesis.
        return "GeneratedJsonAdapter(FetchPersistedDataSubtask)"
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): FetchPersistedDataSubtask = reader.decodeThrift(FetchPersistedDataSubtask.serializer())

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: FetchPersistedDataSubtask?) = writer.encodeThrift(FetchPersistedDataSubtask.serializer(), value)
}
