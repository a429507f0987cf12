/*
 * Moshi adapter that maps ButtonBehavior to a JSON object keyed by member name. The per-member
 * adapters are built once from the supplied Moshi. fromJson walks every key, passes known keys to
 * those adapters and skips the rest. toJson writes a single key for the active subclass.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// Reads and writes the union as an object holding exactly one of its members.
public class ButtonBehaviorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ButtonBehavior>() {
  /**
   * selectName returns each key's index here, 0 for dismiss and 1 for navigate, and the when in
   * fromJson matches on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dismiss", "navigate")

  private val buttonBehaviorDismissAdapter: JsonAdapter<ButtonBehaviorDismiss> =
    moshi.adapter(ButtonBehaviorDismiss::class.java, emptySet(), "dismiss")

  private val buttonBehaviorNavigateAdapter: JsonAdapter<ButtonBehaviorNavigate> =
    moshi.adapter(ButtonBehaviorNavigate::class.java, emptySet(), "navigate")

  override fun fromJson(reader: JsonReader): ButtonBehavior {
    // If both keys appear, the later one wins; for example {"dismiss":{},"navigate":{...}} yields
    // Navigate.
    var result: ButtonBehavior? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = ButtonBehavior.Dismiss(
          buttonBehaviorDismissAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'dismiss' was null at ${reader.path}"),
        )
        1 -> result = ButtonBehavior.Navigate(
          buttonBehaviorNavigateAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'navigate' was null at ${reader.path}"),
        )
        -1 -> {
          // Skipping both the name and the value moves the reader past an unknown key, so extra
          // fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object, or one with only unknown keys, leaves result null and throws here.
    return result ?: throw JsonDataException("No ButtonBehavior member at ${reader.path}")
  }

  override fun toJson(writer: JsonWriter, value: ButtonBehavior?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    when (value) {
      is ButtonBehavior.Dismiss -> {
        writer.name("dismiss")
        buttonBehaviorDismissAdapter.toJson(writer, value.dismiss)
      }
      is ButtonBehavior.Navigate -> {
        writer.name("navigate")
        buttonBehaviorNavigateAdapter.toJson(writer, value.navigate)
      }
    }
    writer.endObject()
  }
}
