package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.decodeThrift
import com.x.json.encodeThrift

public class UsernameEntrySubtaskJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<UsernameEntrySubtask>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UsernameEntrySubtask)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): UsernameEntrySubtask = reader.decodeThrift(UsernameEntrySubtask.serializer())

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: UsernameEntrySubtask?) = writer.encodeThrift(UsernameEntrySubtask.serializer(), value)
}
