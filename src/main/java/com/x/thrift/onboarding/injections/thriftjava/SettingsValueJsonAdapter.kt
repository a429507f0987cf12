/*
 * Moshi adapter for SettingsValue that reads a required valueType and an optional valueData, with
 * valueData decoded by the adapter Moshi supplies for SettingsValueData. toJson writes both keys
 * in order.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsValueJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsValue>() {
  /**
   * valueType is index 0 and valueData is index 1 in the when of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("valueType", "valueData")

  private val settingsValueTypeAdapter: JsonAdapter<SettingsValueType> =
    moshi.adapter(SettingsValueType::class.java, emptySet(), "valueType")

  private val nullableSettingsValueDataAdapter: JsonAdapter<SettingsValueData?> =
    moshi.adapter(SettingsValueData::class.java, emptySet(), "valueData")

  /**
   * 35 = 21 prefix characters + 13 for SettingsValue + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("SettingsValue").append(')')
  }

  override fun fromJson(reader: JsonReader): SettingsValue {
    var valueType: SettingsValueType? = null
    var valueData: SettingsValueData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null valueType fails at once, while an absent one fails only after the object is fully
        // read.
        0 -> valueType = settingsValueTypeAdapter.fromJson(reader)
          ?: throw JsonDataException("Non-null value 'valueType' was null at ${reader.path}")
        1 -> valueData = nullableSettingsValueDataAdapter.fromJson(reader)
        -1 -> {
          // -1 leaves the unknown name unread, so both the name and its value must be skipped to
          // keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsValue(
      valueType = valueType
        ?: throw JsonDataException("Required value 'valueType' missing at ${reader.path}"),
      valueData = valueData,
    )
  }

  /**
   * Null input throws; wrap in nullSafe() for nullable use.
   */
  override fun toJson(writer: JsonWriter, value_: SettingsValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("valueType")
    settingsValueTypeAdapter.toJson(writer, value_.valueType)
    writer.name("valueData")
    nullableSettingsValueDataAdapter.toJson(writer, value_.valueData)
    writer.endObject()
  }
}
