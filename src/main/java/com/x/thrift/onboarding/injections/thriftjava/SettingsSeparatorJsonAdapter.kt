/*
 * Moshi adapter that maps SettingsSeparator to and from a JSON object with the single optional key
 * label.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsSeparatorJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsSeparator>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label")

  private val nullableRichTextAdapter: JsonAdapter<RichText?> =
    moshi.adapter(RichText::class.java, emptySet(), "label")

  /**
   * 39 = 21 prefix characters + 17 for SettingsSeparator + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SettingsSeparator").append(')')
  }

  /**
   * No key is required, so an empty object yields a separator with a null label, and fromJson
   * never reports a missing value. Unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): SettingsSeparator {
    var label: RichText? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = nullableRichTextAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsSeparator(label = label)
  }

  /**
   * A null separator throws rather than writing null.
   */
  override fun toJson(writer: JsonWriter, value_: SettingsSeparator?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableRichTextAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
