/*
 * Moshi adapter for SelectedUserRecommendations that passes both reading and writing, including
 * the Long user id, to the imported thrift extensions on JsonReader and JsonWriter.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class SelectedUserRecommendationsJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<SelectedUserRecommendations>() {

    /**
     * Capacity 49 is the exact length of the built text: 21 characters for
     * "GeneratedJsonAdapter(", 27 for the class name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")

        append("SelectedUserRecommendations")
        append(')')
    }

    override fun fromJson(reader: JsonReader) = reader.thrift<SelectedUserRecommendations>()
    override fun toJson(writer: JsonWriter, value: SelectedUserRecommendations?) = writer.thrift(value)
}
