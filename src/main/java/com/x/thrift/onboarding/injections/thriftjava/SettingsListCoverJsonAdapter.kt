/*
 * Moshi adapter for SettingsListCover, the outer object whose nested header, settings entries and
 * footer go to adapters that Moshi looks up for those types. fromJson reads keys in any order into
 * locals, requires only displayType, and builds the cover after endObject. toJson always emits all
 * seven keys in declaration order.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SettingsListCoverJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsListCover>() {
  /**
   * selectName returns the position in this list, from 0 for displayType through 6 for
   * clientEventInfo, and the when branches in fromJson depend on these numbers.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "displayType",
      "header_",
      "settings",
      "footer",
      "dismissInfo",
      "impressionCallbacks",
      "clientEventInfo",
    )

  private val settingsListCoverDisplayTypeAdapter: JsonAdapter<SettingsListCoverDisplayType> =
    moshi.adapter(SettingsListCoverDisplayType::class.java, emptySet(), "displayType")

  private val nullableSettingsHeaderAdapter: JsonAdapter<SettingsHeader?> =
    moshi.adapter(SettingsHeader::class.java, emptySet(), "header_")

  /**
   * List fields need a parameterized type so Moshi can resolve an adapter for each SettingsValue
   * element.
   */
  private val nullableListOfSettingsValueAdapter: JsonAdapter<List<SettingsValue>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, SettingsValue::class.java),
      emptySet(),
      "settings",
    )

  private val nullableSettingsFooterAdapter: JsonAdapter<SettingsFooter?> =
    moshi.adapter(SettingsFooter::class.java, emptySet(), "footer")

  private val nullableDismissInfoAdapter: JsonAdapter<DismissInfo?> =
    moshi.adapter(DismissInfo::class.java, emptySet(), "dismissInfo")

  /**
   * This is the same parameterized lookup, with Callback as the element type.
   */
  private val nullableListOfCallbackAdapter: JsonAdapter<List<Callback>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, Callback::class.java),
      emptySet(),
      "impressionCallbacks",
    )

  private val nullableClientEventInfoAdapter: JsonAdapter<ClientEventInfo?> =
    moshi.adapter(ClientEventInfo::class.java, emptySet(), "clientEventInfo")

  /**
   * 39 = 21 for the prefix + 17 for SettingsListCover + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SettingsListCover").append(')')
  }

  override fun fromJson(reader: JsonReader): SettingsListCover {
    var displayType: SettingsListCoverDisplayType? = null
    var header_: SettingsHeader? = null
    var settings: List<SettingsValue>? = null
    var footer: SettingsFooter? = null
    var dismissInfo: DismissInfo? = null
    var impressionCallbacks: List<Callback>? = null
    var clientEventInfo: ClientEventInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched keys return -1 without consuming the name, hence skipName before skipValue. A
      // duplicated key keeps its last value.
      when (reader.selectName(options)) {
        // A displayType given as JSON null is rejected immediately, unlike the other keys, which
        // accept null.
        0 -> displayType = settingsListCoverDisplayTypeAdapter.fromJson(reader)
          ?: throw JsonDataException("Non-null value 'displayType' was null at ${reader.path}")
        1 -> header_ = nullableSettingsHeaderAdapter.fromJson(reader)
        2 -> settings = nullableListOfSettingsValueAdapter.fromJson(reader)
        3 -> footer = nullableSettingsFooterAdapter.fromJson(reader)
        4 -> dismissInfo = nullableDismissInfoAdapter.fromJson(reader)
        5 -> impressionCallbacks = nullableListOfCallbackAdapter.fromJson(reader)
        6 -> clientEventInfo = nullableClientEventInfoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The absence of displayType is only known once every key has been read, so this check runs
    // after endObject.
    return SettingsListCover(
      displayType = displayType
        ?: throw JsonDataException("Required value 'displayType' missing at ${reader.path}"),
      header_ = header_,
      settings = settings,
      footer = footer,
      dismissInfo = dismissInfo,
      impressionCallbacks = impressionCallbacks,
      clientEventInfo = clientEventInfo,
    )
  }

  /**
   * Writing requires a non-null cover; nullable callers should wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SettingsListCover?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names and values alternate: each name call must come before its adapter's toJson call, or
    // the writer rejects the value.
    writer.beginObject()
    writer.name("displayType")
    settingsListCoverDisplayTypeAdapter.toJson(writer, value_.displayType)
    writer.name("header_")
    nullableSettingsHeaderAdapter.toJson(writer, value_.header_)
    writer.name("settings")
    nullableListOfSettingsValueAdapter.toJson(writer, value_.settings)
    writer.name("footer")
    nullableSettingsFooterAdapter.toJson(writer, value_.footer)
    writer.name("dismissInfo")
    nullableDismissInfoAdapter.toJson(writer, value_.dismissInfo)
    writer.name("impressionCallbacks")
    nullableListOfCallbackAdapter.toJson(writer, value_.impressionCallbacks)
    writer.name("clientEventInfo")
    nullableClientEventInfoAdapter.toJson(writer, value_.clientEventInfo)
    writer.endObject()
  }
}
