/*
 * Moshi adapter that maps SettingsHeader to and from a JSON object, with primaryText required and
 * secondaryText and image optional. fromJson collects values per key and builds the header after
 * the object ends. toJson writes all three keys in order.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsHeader>() {
  /**
   * Index order is 0 for primaryText, 1 for secondaryText and 2 for image, and it must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("primaryText", "secondaryText", "image")

  private val richTextAdapter: JsonAdapter<RichText> =
    moshi.adapter(RichText::class.java, emptySet(), "primaryText")

  /**
   * This uses the same RichText type as richTextAdapter but is kept separate, with its own field
   * name for error messages, because secondaryText may be null.
   */
  private val nullableRichTextAdapter: JsonAdapter<RichText?> =
    moshi.adapter(RichText::class.java, emptySet(), "secondaryText")

  private val nullableImageAdapter: JsonAdapter<Image?> =
    moshi.adapter(Image::class.java, emptySet(), "image")

  /**
   * 36 = 21 for the prefix + 14 for SettingsHeader + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("SettingsHeader").append(')')
  }

  override fun fromJson(reader: JsonReader): SettingsHeader {
    var primaryText: RichText? = null
    var secondaryText: RichText? = null
    var image: Image? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null primaryText fails at once, while an absent one fails only after
        // endObject.
        0 -> primaryText = richTextAdapter.fromJson(reader)
          ?: throw JsonDataException("Non-null value 'primaryText' was null at ${reader.path}")
        1 -> secondaryText = nullableRichTextAdapter.fromJson(reader)
        2 -> image = nullableImageAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsHeader(
      primaryText = primaryText
        ?: throw JsonDataException("Required value 'primaryText' missing at ${reader.path}"),
      secondaryText = secondaryText,
      image = image,
    )
  }

  /**
   * Throws on a null header; wrap with nullSafe() for nullable use.
   */
  override fun toJson(writer: JsonWriter, value_: SettingsHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryText")
    richTextAdapter.toJson(writer, value_.primaryText)
    writer.name("secondaryText")
    nullableRichTextAdapter.toJson(writer, value_.secondaryText)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
