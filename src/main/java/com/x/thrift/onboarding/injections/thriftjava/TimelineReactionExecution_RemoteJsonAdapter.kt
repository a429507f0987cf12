/*
 * Moshi adapter bound to the Remote variant of TimelineReactionExecution, delegating reads and
 * writes to the thrift extensions from com.x.json.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter as ThriftJsonAdapter
import com.squareup.moshi.Moshi

internal class TimelineReactionExecution_RemoteJsonAdapter(
  moshi: Moshi
) : ThriftJsonAdapter<`TimelineReactionExecution$Remote`>() {
  /**
   * The label writes the variant as TimelineReactionExecution.Remote, with a dot.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(TimelineReactionExecution.Remote)"
  }

    /**
     * The type argument picks the variant class to decode into, not the parent type.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<`TimelineReactionExecution$Remote`>()
    override fun toJson(writer: JsonWriter, value: `TimelineReactionExecution$Remote`?) = writer.thrift(value)
}
