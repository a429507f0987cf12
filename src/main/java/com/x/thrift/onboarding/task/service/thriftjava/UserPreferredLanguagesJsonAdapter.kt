/*
 * Moshi adapter delegating UserPreferredLanguages conversion to the thrift extensions on
 * JsonReader and JsonWriter.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class UserPreferredLanguagesJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<UserPreferredLanguages>() {
    /**
     * This is the label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserPreferredLanguages)"

    /**
     * The return type is inferred from thrift<UserPreferredLanguages>().
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<UserPreferredLanguages>()
    override fun toJson(writer: JsonWriter, value: UserPreferredLanguages?) = writer.thrift(value)
}
