/*
 * Moshi adapter that reads and writes SettingsFooter as a JSON object. fromJson matches each key
 * against options, hands the value to that field's adapter, and builds the footer only after the
 * whole object is read. toJson writes all four keys in a fixed order using the same adapters.
 * primaryText is the only required field.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsFooterJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsFooter>() {
  /**
   * Key order here fixes the indices selectName returns, so the when branches in fromJson must
   * keep the same order: primaryText is 0 and branchInfo is 3.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("primaryText", "icon", "clientEventInfo", "branchInfo")

  private val richTextAdapter: JsonAdapter<RichText> =
    moshi.adapter(RichText::class.java, emptySet(), "primaryText")

  private val nullableHorizonIconAdapter: JsonAdapter<HorizonIcon?> =
    moshi.adapter(HorizonIcon::class.java, emptySet(), "icon")

  private val nullableClientEventInfoAdapter: JsonAdapter<ClientEventInfo?> =
    moshi.adapter(ClientEventInfo::class.java, emptySet(), "clientEventInfo")

  private val nullableSettingsBranchInfoAdapter: JsonAdapter<SettingsBranchInfo?> =
    moshi.adapter(SettingsBranchInfo::class.java, emptySet(), "branchInfo")

  /**
   * Capacity 36 is the exact length: 21 characters of prefix, 14 for SettingsFooter and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("SettingsFooter").append(')')
  }

  override fun fromJson(reader: JsonReader): SettingsFooter {
    var primaryText: RichText? = null
    var icon: HorizonIcon? = null
    var clientEventInfo: ClientEventInfo? = null
    var branchInfo: SettingsBranchInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and leaves the name unread, so the name and its value are both
      // skipped. A repeated known key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> primaryText = richTextAdapter.fromJson(reader)
          ?: throw JsonDataException("Non-null value 'primaryText' was null at ${reader.path}")
        1 -> icon = nullableHorizonIconAdapter.fromJson(reader)
        2 -> clientEventInfo = nullableClientEventInfoAdapter.fromJson(reader)
        3 -> branchInfo = nullableSettingsBranchInfoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing primaryText is only detected here, after the whole object has been consumed.
    return SettingsFooter(
      primaryText = primaryText
        ?: throw JsonDataException("Required value 'primaryText' missing at ${reader.path}"),
      icon = icon,
      clientEventInfo = clientEventInfo,
      branchInfo = branchInfo,
    )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SettingsFooter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryText")
    richTextAdapter.toJson(writer, value_.primaryText)
    writer.name("icon")
    nullableHorizonIconAdapter.toJson(writer, value_.icon)
    writer.name("clientEventInfo")
    nullableClientEventInfoAdapter.toJson(writer, value_.clientEventInfo)
    writer.name("branchInfo")
    nullableSettingsBranchInfoAdapter.toJson(writer, value_.branchInfo)
    writer.endObject()
  }
}
