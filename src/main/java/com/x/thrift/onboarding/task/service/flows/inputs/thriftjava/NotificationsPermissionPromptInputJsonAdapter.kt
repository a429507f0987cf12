/*
 * Moshi JsonAdapter, aliased AppUiHelpers, for NotificationsPermissionPromptInput; it keeps no
 * state, and both fromJson and toJson delegate directly to the thrift extension functions on the
 * reader and writer.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter as AppUiHelpers
import com.squareup.moshi.Moshi

@SuppressWarnings("all")
class NotificationsPermissionPromptInputJsonAdapter(moshi: Moshi) : AppUiHelpers<NotificationsPermissionPromptInput>() {
init {
  // Construction always fails with a NullPointerException.
  throw NullPointerException()
}

/**
 * Capacity 56 = 20 + 1 + 34 + 1, the length of
 * GeneratedJsonAdapter(NotificationsPermissionPromptInput).
 */
public override fun toString(): String = buildString(56) {
  append("GeneratedJsonAdapter").append('(').append("NotificationsPermissionPromptInput").append(')')
}

    override fun fromJson(reader: JsonReader) = reader.thrift<NotificationsPermissionPromptInput>()
    override fun toJson(writer: JsonWriter, value: NotificationsPermissionPromptInput?) = writer.thrift(value)
}
