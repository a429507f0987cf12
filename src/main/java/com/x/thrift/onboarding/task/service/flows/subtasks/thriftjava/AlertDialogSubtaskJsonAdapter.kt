/*
 * Moshi adapter for AlertDialogSubtask that maps no fields itself: reading and writing both go
 * through the imported thrift extensions on JsonReader and JsonWriter.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class AlertDialogSubtaskJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<AlertDialogSubtask>() {
    /**
     * Capacity 40 is exactly the label's length, 21 for the prefix plus 18 for the name plus 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(AlertDialogSubtask)") }

    override fun fromJson(reader: JsonReader) = reader.thrift<AlertDialogSubtask>()
    override fun toJson(writer: JsonWriter, value: AlertDialogSubtask?) = writer.thrift(value)
}
