/*
 * Moshi adapter for SettingsValueData, whose three keys are all optional. Each value is decoded by
 * the adapter Moshi returns for its type, and toJson writes all three keys in order.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsValueDataJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsValueData>() {
  /**
   * The indices are 0 for separator, 1 for button and 2 for staticText, and they must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("separator", "button", "staticText")

  private val nullableSettingsSeparatorAdapter: JsonAdapter<SettingsSeparator?> =
    moshi.adapter(SettingsSeparator::class.java, emptySet(), "separator")

  private val nullableButtonActionAdapter: JsonAdapter<ButtonAction?> =
    moshi.adapter(ButtonAction::class.java, emptySet(), "button")

  private val nullableSettingsStaticTextAdapter: JsonAdapter<SettingsStaticText?> =
    moshi.adapter(SettingsStaticText::class.java, emptySet(), "staticText")

  /**
   * 39 = 21 prefix characters + 17 for SettingsValueData + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SettingsValueData").append(')')
  }

  /**
   * Nothing is required and nothing checks how many keys are set, so {} gives all nulls, and an
   * object with all three keys keeps all three.
   */
  override fun fromJson(reader: JsonReader): SettingsValueData {
    var separator: SettingsSeparator? = null
    var button: ButtonAction? = null
    var staticText: SettingsStaticText? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> separator = nullableSettingsSeparatorAdapter.fromJson(reader)
        1 -> button = nullableButtonActionAdapter.fromJson(reader)
        2 -> staticText = nullableSettingsStaticTextAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsValueData(
      separator = separator,
      button = button,
      staticText = staticText,
    )
  }

  /**
   * Null input throws. Null fields still get their name written and are passed to the nullable
   * adapters.
   */
  override fun toJson(writer: JsonWriter, value_: SettingsValueData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("separator")
    nullableSettingsSeparatorAdapter.toJson(writer, value_.separator)
    writer.name("button")
    nullableButtonActionAdapter.toJson(writer, value_.button)
    writer.name("staticText")
    nullableSettingsStaticTextAdapter.toJson(writer, value_.staticText)
    writer.endObject()
  }
}
