/*
 * Moshi JsonAdapter for ContactsLiveSyncPermissionPromptInput; it keeps no fields, since the Moshi
 * argument is a plain constructor parameter, and both conversion methods delegate to the
 * com.x.json thrift helpers.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

class ContactsLiveSyncPermissionPromptInputJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    JsonAdapter<ContactsLiveSyncPermissionPromptInput>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString() =
        "GeneratedJsonAdapter(ContactsLiveSyncPermissionPromptInput)"

    override fun fromJson(reader: JsonReader) = reader.thrift<ContactsLiveSyncPermissionPromptInput>()
    /**
     * The nullable value goes to writer.thrift as given; this method adds no null handling.
     */
    override fun toJson(writer: JsonWriter, value: ContactsLiveSyncPermissionPromptInput?) = writer.thrift(value)
}
