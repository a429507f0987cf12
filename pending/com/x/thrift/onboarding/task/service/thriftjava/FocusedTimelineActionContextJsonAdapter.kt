package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.decodeThrift
import com.x.json.encodeThrift

import app.overlay.TaskScheduleKt

public class FocusedTimelineActionContextJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<FocusedTimelineActionContext>() {
  init {
    // Runs on every construction of this adapter, after the superclass constructor.
    TaskScheduleKt.prepare()
  }

  public override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(")
    append("FocusedTimelineActionContext")
    append(')')
  }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): FocusedTimelineActionContext = reader.decodeThrift(FocusedTimelineActionContext.serializer())

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: FocusedTimelineActionContext?) = writer.encodeThrift(FocusedTimelineActionContext.serializer(), value)
}
