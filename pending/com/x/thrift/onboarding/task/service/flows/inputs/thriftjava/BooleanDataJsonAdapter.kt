package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.decodeThrift
import com.x.json.encodeThrift

import com.squareup.moshi.JsonAdapter as c_2

class BooleanDataJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    c_2<BooleanData>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString() =
        "GeneratedJsonAdapter(BooleanData)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): BooleanData = reader.decodeThrift(BooleanData.serializer())

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: BooleanData?) = writer.encodeThrift(BooleanData.serializer(), value)
}
