/*
 * Bridges ProductConfigInfo to Moshi, so field handling sits in the thrift extensions on
 * JsonReader and JsonWriter rather than in this class.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ProductConfigInfoJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ProductConfigInfo>() {
  init {
    // Construction of this adapter always fails.
    throw NullPointerException()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductConfigInfo)"

    /**
     * Reads the whole object through thrift, with the target class set by the type argument.
     */
    override fun fromJson(reader: JsonReader) = reader.thrift<ProductConfigInfo>()
    /**
     * Writes the value, nullable per the JsonAdapter contract, through the thrift extension on the
     * writer.
     */
    override fun toJson(writer: JsonWriter, value: ProductConfigInfo?) = writer.thrift(value)
}
