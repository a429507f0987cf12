/*
 * Moshi adapter for SettingsStaticText, where detailText is required and clientEventInfo is
 * optional. fromJson gathers both keys into locals before building, and toJson writes both keys in
 * order.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsStaticTextJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsStaticText>() {
  /**
   * The order gives detailText index 0 and clientEventInfo index 1 in fromJson.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("detailText", "clientEventInfo")

  private val richTextAdapter: JsonAdapter<RichText> =
    moshi.adapter(RichText::class.java, emptySet(), "detailText")

  private val nullableClientEventInfoAdapter: JsonAdapter<ClientEventInfo?> =
    moshi.adapter(ClientEventInfo::class.java, emptySet(), "clientEventInfo")

  /**
   * 40 = 21 prefix characters + 18 for SettingsStaticText + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("SettingsStaticText").append(')')
  }

  override fun fromJson(reader: JsonReader): SettingsStaticText {
    var detailText: RichText? = null
    var clientEventInfo: ClientEventInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // JSON null for detailText throws here; a missing key throws only at construction below.
        0 -> detailText = richTextAdapter.fromJson(reader)
          ?: throw JsonDataException("Non-null value 'detailText' was null at ${reader.path}")
        1 -> clientEventInfo = nullableClientEventInfoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required check sits after endObject, so the whole object is consumed before a missing
    // detailText is reported.
    return SettingsStaticText(
      detailText = detailText
        ?: throw JsonDataException("Required value 'detailText' missing at ${reader.path}"),
      clientEventInfo = clientEventInfo,
    )
  }

  /**
   * Null input throws; use nullSafe() for nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: SettingsStaticText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detailText")
    richTextAdapter.toJson(writer, value_.detailText)
    writer.name("clientEventInfo")
    nullableClientEventInfoAdapter.toJson(writer, value_.clientEventInfo)
    writer.endObject()
  }
}
