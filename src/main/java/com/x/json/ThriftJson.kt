package com.x.json

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * The JSON form of the @Serializable thrift models, read and written the way their Moshi adapters do
 * it: keys the model doesn't know are skipped.
 */
val ThriftJson = Json { ignoreUnknownKeys = true }

/** Reads the next JSON value as a [serializer] model (the Moshi adapters of the thrift models). */
fun <T> JsonReader.decodeThrift(serializer: KSerializer<T>): T =
    nextSource().use { ThriftJson.decodeFromString(serializer, it.readUtf8()) }

/** Writes [value] as JSON; a null is refused, as Moshi's generated adapters refuse it. */
fun <T : Any> JsonWriter.encodeThrift(serializer: KSerializer<T>, value: T?) {
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    valueSink().use { it.writeUtf8(ThriftJson.encodeToString(serializer, value)) }
}

/** [decodeThrift] with the serializer of [T]. */
inline fun <reified T : Any> JsonReader.thrift(): T = decodeThrift(serializer<T>())

/** [encodeThrift] with the serializer of [T]. */
inline fun <reified T : Any> JsonWriter.thrift(value: T?) = encodeThrift(serializer<T>(), value)
