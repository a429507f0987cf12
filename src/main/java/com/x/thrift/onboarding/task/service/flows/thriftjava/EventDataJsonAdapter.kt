/*
 * Moshi adapter for EventData whose reading and writing both pass through the thrift helpers.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class EventDataJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<EventData>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventData)"

    /**
     * A JSON object without eventId decodes to an event id of 0.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<EventData>()
    /**
     * Encodes the event data, or a null value, through thrift.
     */
    override fun toJson(writer: JsonWriter, value: EventData?) = writer.thrift(value)
}
